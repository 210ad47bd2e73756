/*
 * Holds a nested RecyclerView that lists a booking's vouchers. Each bindData call builds a new
 * DCBookingVouchersAdapter and a vertical DCLinearLayoutManager, then installs both in place of
 * whatever the previous bind set.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCBookingContentActionListener;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCBookingVouchersViewHolder extends RecyclerView.ViewHolder {
    RecyclerView vouchersRecyclerView;
    DCBookingVouchersAdapter adapter;


    public DCBookingVouchersViewHolder(View itemView) {
        super(itemView);

        vouchersRecyclerView = (RecyclerView) itemView.findViewById(R.id.vouchersRecyclerView);
    }

    /**
     * The list goes to the adapter as given; a null list shows no rows.
     */
    public void bindData(Context context, List<DCVoucherModel> vouchers, final DCBookingContentActionListener actionListener) {
        adapter = new DCBookingVouchersAdapter(context, vouchers, actionListener);

        final DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        vouchersRecyclerView.setLayoutManager(layoutManager);
        vouchersRecyclerView.setAdapter(adapter);
    }
}
