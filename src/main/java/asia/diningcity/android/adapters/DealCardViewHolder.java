/*
 * Row holder that finds the deal_card view once, at construction, so binding code can reach it
 * through the final dealCard field.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCDealCardView;

public class DealCardViewHolder extends recyclerview.BaseViewHolder {
    public final DCDealCardView dealCard;

    public DealCardViewHolder(View itemView) {
        super(itemView);

        dealCard = itemView.findViewById(R.id.deal_card);
    }
}
