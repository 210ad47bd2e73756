/*
 * Shows one image per sponsor, loaded by Picasso at nearly full screen width and a fixed height
 * from resources. Callers set context, sponsors, listener and inflater on the public fields before
 * use, as CategoryAdapter does for each category row. Each bind attaches a new
 * SponsorClickListener built from this adapter and the sponsor.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import asia.diningcity.android.callbacks.DCSponsorListener;

import java.util.List;

public class SponsorAdapter extends RecyclerView.Adapter {

   public Context context;
   public List<DCSponsorModel> sponsors;
   public DCSponsorListener listener;
   
   public LayoutInflater inflater;

   public class SponsorImageHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;
      public SponsorImageHolder(View view) {
         super(view);
      }
   }
   
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.row_sponsor_images, parent, false);
      SponsorImageHolder holder = new SponsorImageHolder(view);
      holder.imageView = view.findViewById(R.id.sponsorImageView);
      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {

      SponsorImageHolder holder = (SponsorImageHolder)viewholder;
      
      DCSponsorModel model = sponsors.get(position);

      // With no image or URL, no request is made and the image view is cleared.
      if (model.getImage() != null && model.getImage().getUrl() != null) {
         // Width is the screen width minus the space_16 dimension: 1080 - 32 = 1048 px when that
         // dimension is 32 px. Height comes from restaurant_photo_height.
         int width = context.getResources().getDisplayMetrics().widthPixels;
         width -= context.getResources().getDimensionPixelSize(R.dimen.space_16);
         int height = context.getResources().getDimensionPixelSize(R.dimen.restaurant_photo_height);

         // The same size goes into the resized URL and into resize(), and centerInside keeps the
         // whole image visible inside that box.
         RequestCreator requestCreator = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, model.getImage().getUrl()));
         requestCreator.resize(width, height);
         requestCreator.centerInside();
         requestCreator.into(holder.imageView, null);

      } else {
         holder.imageView.setImageDrawable(null);
      }

      SponsorClickListener onClickListener = new SponsorClickListener(this, model);

      holder.itemView.setOnClickListener(onClickListener);
   }

   @Override
   public int getItemCount() {
      // A null list, which CategoryAdapter may pass through, gives zero rows.
      return sponsors == null ? 0 : sponsors.size();
   }

}
