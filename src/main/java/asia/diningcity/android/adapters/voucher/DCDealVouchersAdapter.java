/*
 * Shows a flat list of vouchers, each bound by a DCDealVoucherViewHolder inflated from
 * item_voucher, and passes the same action listener to every bind. The list reference is held as
 * given, and setItems swaps it and redraws every row.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCVouchersActionListener;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;

public class DCDealVouchersAdapter extends RecyclerView.Adapter {
    List<DCVoucherModel> items;
    LayoutInflater inflater;
    Context context;
    DCVouchersActionListener listener;

    public DCDealVouchersAdapter(Context context, List<DCVoucherModel> items, DCVouchersActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row has the same type, so viewType is ignored. attachToRoot is false so that
        // RecyclerView does the attaching.
        return new DCDealVoucherViewHolder(inflater.inflate(R.layout.item_voucher, viewGroup, false), context);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DCDealVoucherViewHolder) holder).bindData(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<DCVoucherModel> items) {
        this.items = items;
        // A full refresh, because no per-item change information is available.
        this.notifyDataSetChanged();
    }
}
