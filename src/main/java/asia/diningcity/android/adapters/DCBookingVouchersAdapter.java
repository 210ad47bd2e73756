/*
 * Turns a list of voucher models into DCVoucherViewHolder rows inflated from item_voucher, passing
 * true as the holder's third argument. On each bind the holder gets a fresh
 * DCVouchersActionListener. It forwards voucher, deal and terms taps to the booking content
 * listener, and drops them when that listener is null. A null list counts as empty.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.voucher.DCVoucherViewHolder;
import asia.diningcity.android.callbacks.DCBookingContentActionListener;
import asia.diningcity.android.callbacks.DCVouchersActionListener;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;

public class DCBookingVouchersAdapter extends RecyclerView.Adapter {
    Context context;
    DCBookingContentActionListener actionListener;
    List<DCVoucherModel> vouchers;

    public DCBookingVouchersAdapter(Context context, List<DCVoucherModel> vouchers, DCBookingContentActionListener actionListener) {
        this.context = context;
        this.vouchers = vouchers;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent to get layout params but not attached; the RecyclerView attaches
        // it itself.
        return new DCVoucherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voucher, parent, false), context, true);
    }

    /**
     * The cast holds because onCreateViewHolder creates only DCVoucherViewHolder, whatever the
     * view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DCVoucherViewHolder) holder).bindData(vouchers.get(position), new DCVouchersActionListener() {
            @Override
            public void onVoucherClicked(DCVoucherModel voucher) {
                if (actionListener != null) {
                    actionListener.onBookingDetailsVoucherClicked(voucher);
                }
            }

            @Override
            public void onVoucherDealClicked(Integer id) {
                if (actionListener != null) {
                    actionListener.onBookingDetailsDealClicked(id);
                }
            }

            @Override
            public void onVoucherTermsOfServiceClicked(String id) {
                if (actionListener != null) {
                    actionListener.onBookingDetailsVoucherTermsOfServiceClicked(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (vouchers == null) {
            return 0;
        }
        return vouchers.size();
    }
}
