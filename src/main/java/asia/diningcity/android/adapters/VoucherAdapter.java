/*
 * RecyclerView adapter for vouchers whose context, list and listener are public fields set by the
 * caller, as SectionContainerHolder does. Rows use the basic voucher layout and send their actions
 * through a VoucherListenerAdapter.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.voucher.VoucherViewHolder;
import asia.diningcity.android.model.DCVoucherModel;

import callbacks.DealActionListener;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import java.util.List;

public class VoucherAdapter extends RecyclerAdapterBase {

    public Context context;
    public List vouchers;
    public DealActionListener listener;


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.vouchers ==null? 0:this.vouchers.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        VoucherViewHolder voucherViewHolder = (VoucherViewHolder) holder;
        DCVoucherModel voucher = (DCVoucherModel) vouchers.get(position);
        // A new callback bridge is made on each bind. It reads this adapter's listener when an
        // action fires, so a later listener change still applies.
        voucherViewHolder.bind(new VoucherListenerAdapter(this), voucher);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context must be set before rows are created, because inflation uses it rather than
        // the parent's context.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_voucher_basic, parent, false);
        return new VoucherViewHolder(rootView, this.context, true);
    }
}
