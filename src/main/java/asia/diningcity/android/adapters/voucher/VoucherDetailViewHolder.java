package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.CFTextView;

/**
 * Holds views for the voucher detail layout. The constructor only passes itemView on, so every
 * field stays null until it is assigned.
 */
public class VoucherDetailViewHolder extends BaseViewHolder {
    public ImageView iconImage;

    public CFTextView headerText;

    public LinearLayout restaurantContainer;
    public CFTextView restaurantNameText;
    public CFTextView restaurantAddressText;
    public ImageView restaurantIcon;

    public LinearLayout priceContainer;
    public CFTextView priceText;

    public LinearLayout pointsContainer;
    public CFTextView pointsText;

    public LinearLayout validityContainer;
    public CFTextView validityText;

    public LinearLayout descriptionContainer;
    public CFTextView descriptionText;

    public LinearLayout termsContainer;
    public CFTextView termsText;

    public LinearLayout usageContainer;
    public CFTextView usageText;
    public ImageView usageIcon;

    public LinearLayout expiryContainer;
    public CFTextView expiryText;

    public LinearLayout titleContainer;
    public CFTextView titleText;

    public LinearLayout ownerContainer;
    public CFTextView ownerText;

    public LinearLayout ownersContainer;
    public CFTextView ownersTitleText;
    public RecyclerView ownersRecyclerView;
    public VoucherOwnerAdapter ownerAdapter;

    public LinearLayout footerContainer;

    public VoucherDetailViewHolder(View itemView) {
        super(itemView);
    }
}
