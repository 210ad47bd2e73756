/*
 * Lists partner logos and reports which partner was tapped. onCreateViewHolder inflates
 * item_partner with an inflater from context and keeps the logo view on a PartnerViewHolder.
 * onBindViewHolder loads the thumbnail with Picasso and attaches a PartnerClickListener that holds
 * the partner and the adapter's listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPartnerModel;

import java.util.List;

import callbacks.PartnerSelectListener;

/**
 * Rows of partner logos. partners must be non-null, because getItemCount() calls size() on it
 * directly.
 */
public class PartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List partners;
    public PartnerSelectListener listener;

    public class PartnerViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;

        public PartnerViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        return partners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder untypedHolder, int position) {
        PartnerViewHolder holder = (PartnerViewHolder) untypedHolder;
        DCPartnerModel partner = (DCPartnerModel) partners.get(position);

        // Without a thumbnail URL no load starts, and a recycled ImageView keeps its previous
        // logo.
        if (partner.getThumbnailUrl() != null) {
            com.squareup.picasso.Picasso.get()
                    .load(partner.getThumbnailUrl())
                    .into(holder.logo, null);
        }

        // The adapter's listener is copied at bind time, so changing it later affects only rows
        // bound after the change.
        PartnerClickListener listener = new PartnerClickListener(this.listener, partner);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context must be set before the first row is created.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_partner, parent, false);
        PartnerViewHolder holder = new PartnerViewHolder(itemView);
        holder.logo = itemView.findViewById(R.id.logo);
        return holder;
    }
}
