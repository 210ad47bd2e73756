/*
 * Binds photo rows from one untyped list that may hold restaurant photos or review photos,
 * choosing the binding for each item by its runtime class. The constructor fixes a single cell
 * size from the screen width and the view mode. Every row uses that size for the image view's
 * layout params, the resized URL and the Picasso request. Restaurant photos get a caption control
 * shown only to their owner and no info icons. Review photos get dish and comment icons and report
 * taps to the ReviewPhotoListener together with the whole list and the review.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRestaurantPhotoModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import app.enums.ViewMode;
import callbacks.ReviewPhotoListener;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

   public Context context;
   /**
    * Raw list whose items are expected to be DCRestaurantPhotoModel or DCReviewPhotoModel; an item
    * of any other type gets only its size set.
    */
   public List photos;
   public DCReviewModel review;
   public int photoWidth;
   public int photoHeight;
   public ReviewPhotoListener listener;
   public LayoutInflater inflater;

   public class PhotoHolder extends RecyclerView.ViewHolder {
      public RoundedImageView photoView;
      public TextView captionView;
      public LinearLayout infoLayout;
      public ImageView dishIcon;
      public ImageView commentIcon;

      public PhotoHolder(View view) {
         super(view);
      }
   }

   public PhotoAdapter(Context context, List photos, ViewMode viewMode, DCReviewModel review, ReviewPhotoListener listener) {

      this.context = context;
      this.photos = photos;
      this.review = review;
      inflater = LayoutInflater.from(context);
      this.listener = listener;

      Resources res = context.getResources();
      // Each mode subtracts its own total margin from the screen width and splits the rest into
      // three columns. For example, in list mode a 1080 px screen with a 48 px margin gives (1080
      // - 48) / 3 = 344 px.
      switch (viewMode) {
         case list:
            photoWidth = res.getDisplayMetrics().widthPixels - context.getResources()
                    .getDimensionPixelSize(R.dimen.restaurant_photo_margin);
            photoWidth = photoWidth / 3;
            break;
         case detail:
            photoWidth = res.getDisplayMetrics().widthPixels - context.getResources()
                    .getDimensionPixelSize(R.dimen.review_photo_margin_total);
            photoWidth = photoWidth / 3;
            break;
      }

      // Height is two thirds of the width, using integer division: 344 * 2 / 3 = 229.
      photoHeight = photoWidth * 2 / 3;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.row_restaurant_photo, parent, false);
      PhotoHolder holder = new PhotoHolder(view);
      holder.photoView = view.findViewById(R.id.imageView);
      holder.captionView = view.findViewById(R.id.textViewCaption);
      holder.infoLayout = view.findViewById(R.id.layoutInfo);

      holder.dishIcon = view.findViewById(R.id.imageViewDish);
      holder.commentIcon = view.findViewById(R.id.imageViewComment);

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      PhotoHolder photoHolder = (PhotoHolder) holder;
      // Layout params are set on every bind because rows are recycled; the size is the same for
      // every cell.
      photoHolder.photoView.getLayoutParams().width = photoWidth;
      photoHolder.photoView.getLayoutParams().height = photoHeight;

      if (photos.get(position) instanceof DCRestaurantPhotoModel) {

         DCRestaurantPhotoModel model = (DCRestaurantPhotoModel) photos.get(position);
         // Prefers the full image URL and falls back to the thumbnail URL when it is null.
         String imageUrl = (model.getImage() != null) ? model.getImage() : model.getThumbUrl();

         if (imageUrl != null) {

            // The URL is rewritten to request this size, and the loaded image is then resized and
            // center-cropped to fill the cell exactly.
            RequestCreator requestCreator = Picasso.get().load(AppUtils.buildResizedImageUrl(photoWidth, photoHeight, imageUrl));
            requestCreator.resize(photoWidth, photoHeight);
            requestCreator.centerCrop();
            requestCreator.into(photoHolder.photoView, null);
         }

         // Photo taps and caption taps get separate listeners, one built from the position and one
         // from the model.
         photoHolder.photoView.setOnClickListener(new IndexedClickListener(this, position));

         photoHolder.captionView.setOnClickListener(new PhotoClickListener(this, model));

         DCMemberModel loggedUser = PreferenceUtils.getLoggedInUser(context);
         // The caption control shows only when a user is logged in and that user's id equals the
         // photo's owner id; otherwise it is hidden.
         if (loggedUser != null) {
            if (loggedUser.getId().equals(model.getOwnerId())) {
               photoHolder.captionView.setVisibility(View.VISIBLE);
            } else {
               photoHolder.captionView.setVisibility(View.GONE);
            }
         } else {
            photoHolder.captionView.setVisibility(View.GONE);
         }

         // The dish and comment icons apply only to review photos.
         photoHolder.infoLayout.setVisibility(View.GONE);

      } else if (photos.get(position) instanceof DCReviewPhotoModel) {

         DCReviewPhotoModel model = (DCReviewPhotoModel) photos.get(position);

         String imageUrl = model.getImageUrl();

         if (imageUrl != null) {

            RequestCreator requestCreator = Picasso.get().load(AppUtils.buildResizedImageUrl(photoWidth, photoHeight, imageUrl));
            requestCreator.resize(photoWidth, photoHeight);
            requestCreator.centerCrop();
            requestCreator.into(photoHolder.photoView, null);

         }

         // The listener carries only the position; the list and review are read from the adapter
         // when the photo is tapped.
         photoHolder.photoView.setOnClickListener(new PhotoClickListener2(this, position));

         photoHolder.captionView.setVisibility(View.GONE);
         photoHolder.infoLayout.setVisibility(View.VISIBLE);

         DCReviewPhotoModel.DCDishModel dishInfo = model.getDish();
         // A dish counts only when it is present and has a positive id.
         if (dishInfo != null && dishInfo.getId() > 0) {
            photoHolder.dishIcon.setVisibility(View.VISIBLE);
         } else {
            photoHolder.dishIcon.setVisibility(View.GONE);
         }

         // The comment icon needs a non-null, non-empty comment.
         if (model.getComment() != null && !model.getComment().isEmpty())
            photoHolder.commentIcon.setVisibility(View.VISIBLE);
         else {
            photoHolder.commentIcon.setVisibility(View.GONE);
         }

      }

   }

   @Override
   public int getItemCount() {
      return photos == null ? 0 : photos.size();
   }

}
