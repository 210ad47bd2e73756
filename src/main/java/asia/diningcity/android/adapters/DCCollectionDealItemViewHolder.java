/*
 * Holds one deal row whose content is drawn by a deal card view, looked up once in the
 * constructor; bindData forwards the deal and the action listener to that card with the NORMAL_GET
 * view type, so the card handles both display and actions.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCDealItemViewActionListener;
import asia.diningcity.android.customs.DCDealCardView;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealModel;

public class DCCollectionDealItemViewHolder extends RecyclerView.ViewHolder {

    private DCDealCardView dealCardView;

    public DCCollectionDealItemViewHolder(View itemView) {
        super(itemView);

        dealCardView = itemView.findViewById(R.id.dealCardView);
    }

    public void bindData(DCDealModel dealModel, DCDealItemViewActionListener actionListener) {
        dealCardView.bindData(DCDealItemView.DCDealViewType.NORMAL_GET, dealModel, actionListener);
    }
}
