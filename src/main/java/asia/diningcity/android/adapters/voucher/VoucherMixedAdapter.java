/*
 * Shows vouchers with an optional footer row after them, using the base VoucherViewHolder for
 * every voucher. The caller sets the public fields directly, and selectable is passed as the
 * holder's third constructor argument. Binding the footer calls footerListener instead of filling
 * a view.
 */
package asia.diningcity.android.adapters.voucher;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.VoucherActionCallbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;

public class VoucherMixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DCVoucherModel> vouchers;
    public Boolean hasFooter;
    public Boolean selectable;
    public VoucherActionCallbacks listener;
    public ActionViewHolder.ActionListener footerListener;
    public LayoutInflater inflater;

    private final static int TYPE_SINGLE_LINE = 1, TYPE_FOOTER = 2;

    @Override
    public final int getItemCount() {
        // vouchers is dereferenced and hasFooter unboxed here, so both must be set before the list
        // is laid out. Example: three vouchers with a footer give 4 rows.
        return vouchers.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Any position past the last voucher is the footer.
        if (vouchers.size() <= position) {
            return TYPE_FOOTER;
        }

        return TYPE_SINGLE_LINE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_FOOTER) {
            // Fires each time the footer row is bound, not on a tap.
            if (footerListener != null) {
                footerListener.onActionClicked();
            }
        } else {
            VoucherViewHolder voucherHolder = (VoucherViewHolder) holder;
            DCVoucherModel model = vouchers.get(position);
            voucherHolder.bind(listener, model);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_FOOTER) {
            View v = inflater.inflate(R.layout.footer_action, parent, false);
            return new ActionViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_voucher, parent, false);
            // Only the base holder is built here; the extra views used by SelectableVoucherHolder
            // play no part in this adapter.
            return new VoucherViewHolder(v, context, selectable);
        }
    }
}
