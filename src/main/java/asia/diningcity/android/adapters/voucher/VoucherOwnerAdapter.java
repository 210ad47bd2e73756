/*
 * Feeds a list of owner briefs into owner rows: each row is inflated from the owner item layout,
 * gets the adapter's click callback when created, and on bind shows the owner's cover, name and
 * subtitle and wires a tap to that owner's deeplink. The items list and callback are public fields
 * set from outside, and the list is unchecked, so every element must be a DCOwnerBriefModel or
 * null or the cast fails.
 */
package asia.diningcity.android.adapters.voucher;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import callbacks.Level;

import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCOwnerBriefModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

// Adapter for voucher owner items
public class VoucherOwnerAdapter extends RecyclerAdapterBase {
    public List items;
    public Level clickCallback;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder base, int position) {
        OwnerViewHolder holder = (OwnerViewHolder) base;
        DCOwnerBriefModel owner = (DCOwnerBriefModel) items.get(position);
        // A null entry binds nothing, leaving the recycled row's previous views and listener in
        // place.
        if (owner != null) {
            View.OnClickListener listener = new DeeplinkClickListener(holder, owner);
            holder.itemView.setOnClickListener(listener);

            // Set cover image
            if (owner.getCover() != null) {
                // Pixel sizes come from dimension resources; the same width and height go into the
                // resized image URL and into Picasso's resize, so the fetched image and the
                // center-cropped result share one size.
                int w = holder.itemView.getResources().getDimensionPixelSize(R.dimen.voucher_owner_image_width);
                int h = holder.itemView.getResources().getDimensionPixelSize(R.dimen.voucher_owner_image_height);
                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(w, h, owner.getCover()));
                request.resize(w, h);
                request.centerCrop();
                request.into(holder.coverImage, null);
            }

            // Set name
            if (owner.getName() != null) {
                holder.nameText.setText(owner.getName());
            }

            // Set subtitle
            if (owner.getSubTitle() != null) {
                holder.subtitleText.setText(owner.getSubTitle());
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        OwnerViewHolder holder = new OwnerViewHolder(AdapterUtils.inflateLayout(parent, R.layout.layout_voucher_owner_item, parent, false));
        holder.coverImage = holder.itemView.findViewById(R.id.coverImage);
        holder.nameText = holder.itemView.findViewById(R.id.nameText);
        holder.subtitleText = holder.itemView.findViewById(R.id.subtitleText);
        CFTextView locationText = (CFTextView) holder.itemView.findViewById(R.id.locationText);
        // Copied once per holder; changing the adapter's clickCallback later does not reach rows
        // already created.
        holder.clickCallback = clickCallback;
        return holder;
    }
}
