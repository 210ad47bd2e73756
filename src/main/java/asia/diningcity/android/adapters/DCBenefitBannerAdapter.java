/*
 * Shows banner images in a RecyclerView, one row per banner model. Each row loads its image URL
 * through Picasso, resized to the size_333 by size_145 dimensions and fitted inside them. Taps are
 * reported to an optional listener. setItems swaps the list without notifying, so the caller
 * triggers the redraw.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBannerModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCBenefitBannerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCBannerModel> banners;
    private DCBenefitBannerListener listener;

    public DCBenefitBannerAdapter(Context context, List<DCBannerModel> banners, DCBenefitBannerListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCBenefitBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_benefit_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DCBenefitBannerViewHolder) holder).bind(banners.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return banners == null ? 0 : banners.size();
    }

    /**
     * The RecyclerView is not notified here; the caller must refresh it.
     */
    public void setItems(List<DCBannerModel> banners) {
        this.banners = banners;
    }

    private class DCBenefitBannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public DCBenefitBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }

        public void bind(final DCBannerModel banner) {
            // A null banner returns before touching the view, so a recycled row keeps its earlier
            // image and click listener.
            if (banner == null)
                return;

            if (banner.getImageUrl() != null) {
                int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.size_333);
                int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.size_145);
                // centerInside scales the image to fit within both bounds without cropping.
                Picasso.get().load(banner.getImageUrl()).resize(imageWidth, imageHeight).centerInside().into(imageView);
            } else {
                // Cancelling keeps an earlier load for this recycled view from filling the image
                // after it is cleared here.
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored when no listener was supplied.
                    if (listener != null) listener.onBenefitBannerClicked(banner);
                }
            });
        }
    }

    public interface DCBenefitBannerListener {
        void onBenefitBannerClicked(DCBannerModel model);
    }
}
