/*
 * Holds the views of a voucher detail row, grouped as a container plus value views for status,
 * validity, value, points, code, refund, payment and owners. The constructor only passes the item
 * view up, so every field stays null until it is assigned.
 */
package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.CFTextView;

public class VoucherDetailViewHolder extends BaseViewHolder {
    public ImageView redeemIcon;

    public CFTextView statusLabel;

    public LinearLayout effectiveContainer;
    public CFTextView effectiveName;
    public CFTextView effectiveTypeName;
    public ImageView effectiveIcon;

    public LinearLayout voucherValueContainer;
    public CFTextView voucherValueLabel;

    public LinearLayout voucherPointsContainer;
    public CFTextView voucherPointsValue;

    public LinearLayout startAtContainer;
    public CFTextView startAtValue;

    public LinearLayout descriptionContainer;
    public CFTextView descriptionLabel;

    public LinearLayout amountPaidContainer;
    public CFTextView amountPaidValue;

    public LinearLayout codeContainer;
    public CFTextView codeLabel;
    public ImageView copyButton;

    public LinearLayout endAtContainer;
    public CFTextView endAtValue;

    public LinearLayout statusContainer;
    public CFTextView statusAdditionalText;

    public LinearLayout refundAmountContainer;
    public CFTextView refundAmountValue;

    public LinearLayout ownerListContainer;
    /**
     * Nested list of owners; VoucherOwnerAdapter lays out one owner per row and reports deeplink
     * taps.
     */
    public RecyclerView ownerList;
    public VoucherOwnerAdapter ownerAdapter;

    public LinearLayout effectivePointsContainer;
    public CFTextView effectivePointsValue;

    public VoucherDetailViewHolder(View itemView) {
        super(itemView);
    }
}
