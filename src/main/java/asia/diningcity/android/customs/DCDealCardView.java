/*
 * Inflates the deal card layout into this LinearLayout and keeps the inflated root and its
 * container view, a DCDealItemView, as final fields that callers fill in.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.R;

public class DCDealCardView extends LinearLayout {

    public DCDealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = View.inflate(context, R.layout.uc_view_card_deal, this);
        itemView =  contentView.findViewById(R.id.uc_container);
    }

    public final View contentView;
    public final DCDealItemView itemView;
}
