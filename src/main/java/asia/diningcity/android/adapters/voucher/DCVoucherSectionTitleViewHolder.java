/*
 * Sets the heading of a voucher list section to the localized label of a DCVoucherStatusType.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCVoucherStatusType;

public class DCVoucherSectionTitleViewHolder extends RecyclerView.ViewHolder {

    CFTextView voucherSectionTitleTextView;

    public DCVoucherSectionTitleViewHolder(View itemView) {
        super(itemView);
        
        voucherSectionTitleTextView = itemView.findViewById(R.id.voucherSectionTitleTextView);
    }
    
    /**
     * The label comes from the status enum's getString, using the given context. A null status
     * returns and leaves the previous heading in place.
     */
    public void bindData(final Context context, final DCVoucherStatusType sectionStatus) {
        if (sectionStatus == null) {
            return;
        }

        voucherSectionTitleTextView.setText(sectionStatus.getString(context));
    }
    
}
