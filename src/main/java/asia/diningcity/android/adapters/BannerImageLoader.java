/*
 * Slider adapter that shows one photo per slide. The slide count comes from the photo list, and
 * each bound slide loads its photo's image URL through Picasso at full screen width with a 5:4
 * width-to-height shape.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.AppUtils;

import banner.BannerSlideAdapter;
import bannerholder.SlideImageHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import ss.com.bannerslider.Slider;

public class BannerImageLoader extends BannerSlideAdapter {
    public final List<DCPhotoModel> photos;

    public BannerImageLoader(List<DCPhotoModel> photos) {
        this.photos = photos;
    }

    @Override
    public final int getItemCount() {
        return photos.size();
    }

    @Override
    public final void bindSlide(int position, SlideImageHolder imageSlideViewHolder) {
        // Positions outside the list, and photos without an image URL, load nothing.
        if (position > -1 && photos.size() > position) {
            String imagePath = photos.get(position).getImageUrl();

            if (imagePath != null) {

                // The width is read from the display of the activity held by the slider's
                // image-loading service, which must be a MainActivityRef for the cast to succeed.
                // For example, 1080 px gives a height of (int)(1080 × 0.8) = 864.
                int width = ((MainActivityRef) Slider.getImageLoadingService()).activity.getResources().getDisplayMetrics().widthPixels;
                int height = (int) (width * 0.8);

                final RequestCreator r = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, imagePath));
                r.resize(width, height);
                r.centerCrop();
                r.into(imageSlideViewHolder.imageView, null);
            }
        }
    }
}
