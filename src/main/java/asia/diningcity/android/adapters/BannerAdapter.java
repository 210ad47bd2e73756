/*
 * Shows banner images in a RecyclerView, loading each through Picasso at a fixed size taken from
 * dimension resources. The caller sets items, context and listener directly on the public fields.
 * Context must be set before any row is created, since inflation and sizing both use it. Each bind
 * attaches a fresh BannerClickListener that reads the adapter's listener only when tapped, so a
 * listener assigned after binding is still reached.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBannerModel;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {

   public List<DCBannerModel> items;

   public Context context;

   /**
    * Receives the tapped banner's model; if the listener field is left null, taps do nothing.
    */
   public interface OnBannerClickListener {

      void onBannerClick(DCBannerModel banner);

   }

   public OnBannerClickListener listener;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.row_banner_image, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      BannerHolder viewHolder = (BannerHolder) holder;

      DCBannerModel model = items.get(position);

      if (model != null) {

         if (model.getImageUrl() != null) {

            // The holder's adapter reference is this same adapter, so this reads the same context
            // field.
            BannerAdapter adapter = viewHolder.adapter;
            int width = adapter.context.getResources().getDimensionPixelSize(R.dimen.banner_photo_width);
            int height = adapter.context.getResources().getDimensionPixelSize(R.dimen.banner_photo_height);

            RequestCreator requestCreator = Picasso.get().load(model.getImageUrl());
            // Images are scaled to fit inside width by height with their aspect ratio kept
            // (centerInside), not cropped.
            requestCreator.resize(width, height);
            requestCreator.centerInside();
            requestCreator.into(viewHolder.imageView, null);

         } else {
            // Cancelling matters for recycled rows: without it, a load started for an earlier
            // banner could still land in this view.
            Picasso.get().cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
         }

         BannerClickListener clickListener = new BannerClickListener(viewHolder, model);

         viewHolder.itemView.setOnClickListener(clickListener);

      } else {
         Picasso.get().cancelRequest(viewHolder.imageView);
         viewHolder.imageView.setImageDrawable(null);
         // A null entry also drops the click handler, so a recycled row cannot report an old
         // banner.
         viewHolder.itemView.setOnClickListener(null);
      }

   }

   @Override
   public int getItemCount() {
      return items == null ? 0 : items.size();
   }

   public class BannerHolder extends RecyclerView.ViewHolder {
      public final ImageView imageView;
      /**
       * Captured outer adapter, which BannerClickListener uses to find the current listener at
       * click time.
       */
      final BannerAdapter adapter = BannerAdapter.this;

      public BannerHolder(View itemView) {
         super(itemView);
         imageView = itemView.findViewById(R.id.imageView);
      }
   }
}
