/*
 * Shows the redemption count in the heading above the redemption rows.
 */
package asia.diningcity.android.adapters.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public class DCVoucherRedemptionSectionTitleViewHolder extends RecyclerView.ViewHolder {

    CFTextView redemptionCountTextView;

    public DCVoucherRedemptionSectionTitleViewHolder(View itemView) {
        super(itemView);
        
        redemptionCountTextView = itemView.findViewById(R.id.redemptionCountTextView);
    }

    /**
     * A null count returns without touching the text; otherwise the number is shown as plain
     * digits, so 5 is shown as "5".
     */
    public void bindData(final Integer redemptionCount) {
        if (redemptionCount == null) {
            return;
        }

        redemptionCountTextView.setText(String.valueOf(redemptionCount));
    }
    
}
