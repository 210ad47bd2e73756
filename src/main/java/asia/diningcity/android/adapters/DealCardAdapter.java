/*
 * Shows a list of deal items as cards in a RecyclerView. Each row is inflated from one layout, and
 * its DCDealCardView is looked up once when the holder is made. Every bind turns the list entry
 * into a DCDealModel and hands it to that card together with a per-item DealItemListener. The
 * constructor stores the given list itself rather than a copy, so changes to it show up once the
 * adapter is notified.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCDealCardView;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;

import java.util.List;

public class DealCardAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Each entry must be a DCDealItemModel, because onBindViewHolder casts to it. getItemCount
     * reads its size, so the list must not be null.
     */
    public List deals;
    public final OnDealClickListener listener;

    public DealCardAdapter(Context context, List deals, OnDealClickListener listener) {
        this.deals = deals;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        Resources resources = context.getResources();
        TypedValue.applyDimension(1, (float) 150, resources.getDisplayMetrics());
        TypedValue.applyDimension(1, (float) 110, resources.getDisplayMetrics());
    }

    @Override
    public final int getItemCount() {
        return this.deals.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DealViewHolder.
        DealCardAdapter.DealViewHolder viewHolder = (DealCardAdapter.DealViewHolder) holder;
        DCDealItemModel item = (DCDealItemModel) this.deals.get(position);
        // A new DCDealModel and a new listener are built on every bind, so each bind passes the
        // card the item now at this position.
        DCDealModel model = DCDealModel.init(item);
        DealItemListener listener = new DealItemListener(this, item);
        viewHolder.cardView.itemView
                .bindDeal(DCDealItemView.DealMode.NORMAL_GET, model, listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int option) {
        View child = this.inflater.inflate(R.layout.layout_dccollection_map_item_adapter_2, parent, false);
        DealCardAdapter.DealViewHolder holder = new DealCardAdapter.DealViewHolder(child);
        // cardView is filled in here rather than in the holder's constructor. onBindViewHolder
        // reads it, so a holder made any other way would leave it null.
        holder.cardView = (DCDealCardView) child.findViewById(R.id.deal_card);
        return holder;
    }

    public interface OnDealClickListener {
        void onDealClick(DCDealItemModel item);
    }

    public class DealViewHolder extends RecyclerView.ViewHolder {
        public DCDealCardView cardView;

        public DealViewHolder(View itemView) {
            super(itemView);
        }
    }
}
