/*
 * Binds a list of event collections to RecyclerView rows. Each row shows a square rounded cover
 * image loaded with Picasso, the title, and an item count followed by a unit word picked by the
 * voucher/booking type. Row taps reach the listener as the bound position. The list is held by
 * reference and read on every bind and count.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCEventCollectionAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Stored as passed, not copied; a null list shows no rows.
     */
    List<DCEventCollectionModel> collections;
    /**
     * Picks the count suffix: the restaurants unit for booking, venues for voucher and both.
     */
    DCEventVoucherBookingType voucherBookingType;
    DCEventCollectionListener listener;

    public DCEventCollectionAdapter(Context context, List<DCEventCollectionModel> collections, DCEventVoucherBookingType voucherBookingType, DCEventCollectionListener listener) {
        this.context = context;
        this.collections = collections;
        this.voucherBookingType = voucherBookingType;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    private class DCEventCollectionViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImageView;
        TextView nameTextView;
        TextView itemCountsTextView;

        public DCEventCollectionViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImageView = itemView.findViewById(R.id.itemImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            itemCountsTextView = itemView.findViewById(R.id.itemCountsTextView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DCEventCollectionViewHolder viewHolder = new DCEventCollectionViewHolder(inflater.inflate(R.layout.item_event_collection, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        DCEventCollectionViewHolder holder = (DCEventCollectionViewHolder) viewHolder;
        DCEventCollectionModel collection = collections.get(position);

        //1.init image
        if (collection.getCoverUrl() != null) {
            // Both limits come from the same dimen, giving a square. The same size goes to the URL
            // helper and to Picasso's resize, then centerCrop fills that square.
            int widthLimit = context.getResources().getDimensionPixelSize(R.dimen.size_90);
            int heightLimit = context.getResources().getDimensionPixelSize(R.dimen.size_90);
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(1)
                    .oval(false)
                    .build();
            Picasso.get()
                    .load(DCUtils.getResizedImageUrl(collection.getCoverUrl(), widthLimit, heightLimit, 100))
                    .resize(widthLimit, heightLimit)
                    .centerCrop()
                    .transform(transformation)
                    .into(holder.itemImageView);
        } else {
            // Cancels any load still pending from this recycled holder's earlier row so it cannot
            // land here, then clears the image.
            Picasso.get().cancelRequest(holder.itemImageView);
            holder.itemImageView.setImageDrawable(null);
        }

        //2.init info
        if (collection.getTitle() != null) {
            holder.nameTextView.setText(collection.getTitle());
        } else {
            // Cleared so a recycled row does not keep the previous title.
            holder.nameTextView.setText(null);
        }
        int itemCounts = collection.getCountOfItems();
        // E.g. 12 items with booking shows "12" directly followed by the events_restaurants_unit
        // string, with no space added here.
        switch (voucherBookingType) {
            case booking:
                holder.itemCountsTextView.setText(String.valueOf(itemCounts) + context.getString(R.string.events_restaurants_unit));
                break;
            case voucher:
            case both:
                holder.itemCountsTextView.setText(String.valueOf(itemCounts) + context.getString(R.string.events_venues));
                break;
        }

        //3.set listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEventCollectionSelected(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return collections == null ? 0 : collections.size();
    }

    /**
     * Only replaces the reference; this method sends no change notification.
     */
    public void setItems(List<DCEventCollectionModel> newCollections) {
        collections = newCollections;
    }

    public interface DCEventCollectionListener {
        void onEventCollectionSelected(int position);
    }

}
