/*
 * Shows a flat list of vouchers in which every row is a SelectableVoucherHolder inflated from
 * item_voucher, with true as its third constructor argument. The caller sets context, inflater,
 * vouchers and listener directly. onCreateViewHolder wires the holder's extra views and context,
 * and onBindViewHolder passes the listener and the voucher at that position to the holder's bind.
 */
package asia.diningcity.android.adapters.voucher;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.VoucherActionCallbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<DCVoucherModel> vouchers;
    public VoucherActionCallbacks listener;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return vouchers == null ? 0 : vouchers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        SelectableVoucherHolder voucherHolder = (SelectableVoucherHolder) holder;
        DCVoucherModel model = vouchers.get(position);
        voucherHolder.bind(listener, model);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_voucher, parent, false);
        SelectableVoucherHolder vh = new SelectableVoucherHolder(v, context, true);
        // These assignments must come before the first bind, which reads each of these fields.
        vh.context = context;
        vh.cardView = (CardView) v.findViewById(R.id.vouchersContainerCardView);
        vh.container = (LinearLayout) v.findViewById(R.id.vouchersContainerLayout);
        vh.badgeIcon = (ImageView) v.findViewById(R.id.vouchersBackgroundImageView);
        vh.selectionIcon = (ImageView) v.findViewById(R.id.vouchersCheckImageView);
        vh.unavailableLabel = (CFTextView) v.findViewById(R.id.expiredTextView);

        return vh;
    }
}
