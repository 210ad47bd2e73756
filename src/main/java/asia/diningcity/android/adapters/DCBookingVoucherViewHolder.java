/*
 * Plain view holder that wraps an item view without looking up any child views.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DCBookingVoucherViewHolder extends RecyclerView.ViewHolder {
    public DCBookingVoucherViewHolder(View itemView) {
        super(itemView);
    }
}
