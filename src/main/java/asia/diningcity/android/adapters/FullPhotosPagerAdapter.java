/*
 * Pages through full-screen photos, optionally ending with one footer page. instantiateItem
 * inflates each page, adds it to the container and returns the view itself as the page key, so
 * isViewFromObject compares the view with itself and destroyItem removes it. Entries may be plain
 * strings or one of several photo models. Each entry is reduced to one URL, and Picasso loads it
 * scaled to the screen width. Creating the footer page calls the fragment's onActionClicked.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import asia.diningcity.android.model.DCEventPhotoModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCRestaurantPhotoModel;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FullPhotosPagerAdapter extends PagerAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Adds one page after the photos. When the list is null, the footer is the only page.
     */
    public Boolean hasFooter;

    public final DCFullPhotosFragment fragment;

    /**
     * The page instantiated most recently. Because ViewPager also builds neighbouring pages ahead
     * of time, this need not be the page on screen.
     */
    public View currentView;

    public List photos;

    public FullPhotosPagerAdapter(Context context, List photos, Boolean hasFooter, DCFullPhotosFragment fragment) {
        this.context = context;
        this.photos = photos;
        this.hasFooter = hasFooter;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (photos == null) {
            return hasFooter ? 1 : 0;
        } else {
            // For example, 5 photos with a footer give 6 pages, and the footer is at index 5.
            return photos.size() + (hasFooter ? 1 : 0);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        String url = null;
        View imageLayout = inflater.inflate(R.layout.full_screen_photos_item, view, false);

        ZoomageView imageView = imageLayout.findViewById(R.id.full_screen_photo);
        LinearLayout footerLayout = imageLayout.findViewById(R.id.full_screen_photos_footer_layout);

        // The inflated params are replaced so the zoomable image fills the page. CENTER_INSIDE
        // shows the whole photo without enlarging it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.alignWithParent = true;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);

        // Inflation passed false for attaching, so normally there is no parent here. This guards
        // addView, which throws if the view already has one.
        if (imageLayout.getParent() != null) {
            ((ViewGroup) imageLayout.getParent()).removeView(imageLayout);
        }
        view.addView(imageLayout);
        currentView = imageLayout;
        // The tag carries the position, such as "imageLayout3" for index 3, so a page can be found
        // by its position.
        imageLayout.setTag("imageLayout" + position);

        // A null list, or the index one past the last photo, is the footer page. The image is
        // hidden, and the fragment is told each time this page is instantiated.
        if (photos == null || position == photos.size()) {
            footerLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            if (fragment != null) {
                fragment.onActionClicked();
            }
        } else {
            footerLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The first matching type wins. A type not listed here, or a model without a URL,
            // leaves url null, so no image is loaded.
            if (photos.get(position) instanceof DCPhotoModel) {
                url = ((DCPhotoModel)photos.get(position)).getImageUrl();
            } else if (photos.get(position) instanceof String) {
                url = (String)photos.get(position);
            } else if (photos.get(position) instanceof DCRestaurantPhotoModel) {
                url = ((DCRestaurantPhotoModel)photos.get(position)).getImage();
            } else if (photos.get(position) instanceof DCEventPhotoModel) {
                DCEventPhotoModel photoModel = (DCEventPhotoModel)photos.get(position);

                // Event photos try three places in order: the model's own URL, then its picture's
                // URL, then the nested picture's URL.
                if (photoModel.getUrl() != null) {
                    url = photoModel.getUrl();
                } else if (photoModel.getPicture() != null && photoModel.getPicture().getUrl() != null) {
                    url = photoModel.getPicture().getUrl();
                } else if (photoModel.getPicture() != null && photoModel.getPicture().getPicture() != null && photoModel.getPicture().getPicture().getUrl() != null) {
                    url = photoModel.getPicture().getPicture().getUrl();
                }
            } else if (photos.get(position) instanceof DCReviewPhotoModel) {
                DCReviewPhotoModel photoModel = (DCReviewPhotoModel)photos.get(position);
                if (photoModel.getImageUrl() != null) {
                    url = photoModel.getImageUrl();
                }
            } else if (photos.get(position) instanceof DCRestaurantPictureModel) {
                DCRestaurantPictureModel photoModel = (DCRestaurantPictureModel)photos.get(position);
                if (photoModel.getPictureUrl() != null) {
                    url = photoModel.getPictureUrl();
                }
            } else if (photos.get(position) instanceof DCUserPhotoModel) {
                DCUserPhotoModel photoModel = (DCUserPhotoModel)photos.get(position);
                if (photoModel.getImageUrl() != null) {
                    url = photoModel.getImageUrl();
                }
            }

            if (url != null) {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                RequestCreator request = Picasso.get().load(url);
                // A height of 0 makes Picasso scale to the screen width and keep the aspect ratio.
                // On a 1080 px screen, a 2000x1000 photo comes out at 1080x540.
                request.resize(width, 0);
                request.centerInside();
                request.into(imageView, null);
            }
        }

        return imageLayout;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a changed photo
     * list or footer flag is shown.
     */
    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed.
        return POSITION_NONE;
    }
}
