/*
 * Supplies owner brief cards to a RecyclerView from a list set through bindData, inflating one
 * card layout for each item and giving every holder the same click listener.
 */
package asia.diningcity.android.adapters.voucher;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCVoucherOwnerListener;
import asia.diningcity.android.model.DCOwnerBriefModel;

import java.util.List;

public class DCVoucherOwnerBriefAdapter extends RecyclerView.Adapter<DCVoucherOwnerBriefViewHolder> {

    /**
     * This list is null until bindData runs, and getItemCount treats that as an empty list.
     */
    private List<DCOwnerBriefModel> owners;
    private DCVoucherOwnerListener listener;

    public DCVoucherOwnerBriefAdapter(DCVoucherOwnerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DCVoucherOwnerBriefViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCVoucherOwnerBriefViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_brief_card, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(@NonNull DCVoucherOwnerBriefViewHolder holder, int position) {
        holder.bindData(owners.get(position));
    }

    @Override
    public int getItemCount() {
        return owners == null ? 0 : owners.size();
    }

    /**
     * This method only stores the reference and sends no change notification, so it must run
     * before the adapter is attached, as the details holder does, or be followed by a notify call.
     */
    public void bindData(List<DCOwnerBriefModel> owners) {
        this.owners = owners;
    }
}
