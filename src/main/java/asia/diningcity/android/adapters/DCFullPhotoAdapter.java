/*
 * Pages through full-screen zoomable photos drawn from a list of mixed element types, with an
 * optional last page that requests more photos. getCount adds that page when shouldLoadMore is
 * set. instantiateItem inflates a page, attaches it to the container and tags it "imageLayout"
 * plus its position. It then either shows the load-more layout and calls the listener, or takes an
 * image URL based on the element's class and loads it at screen width. updateItem later uses the
 * tag to find a built page and reload it. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager destroy and rebuild every page instead of keeping them.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCEventPhotoModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCRestaurantPhotoModel;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCFullPhotoAdapter extends PagerAdapter {

    private Context context;
    /**
     * Elements may be DCPhotoModel, String, DCRestaurantPhotoModel, DCEventPhotoModel,
     * DCReviewPhotoModel, DCRestaurantPictureModel or DCUserPhotoModel; any other type yields a
     * page with no image loaded.
     */
    private List<?> photos;
    private Boolean shouldLoadMore;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    private LayoutInflater inflater;

    /**
     * This is the most recently instantiated page. Because the pager builds neighbouring pages
     * ahead of time, it is not necessarily the visible one.
     */
    private View currentItemView;

    /**
     * The container passed to the latest instantiateItem call; it stays null until the first page
     * is built, and updateItem returns early in that case.
     */
    private ViewGroup pagerContainer;

    public DCFullPhotoAdapter(Context context, List<?> photos, Boolean shouldLoadMore, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.photos = photos;
        this.shouldLoadMore = shouldLoadMore;
        this.loadMoreListener = loadMoreListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (photos == null) {
            // A null list with shouldLoadMore true yields just the single load-more page.
            return shouldLoadMore ? 1 : 0;
        } else {
            return photos.size() + (shouldLoadMore ? 1 : 0);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the page view itself, so the match is on
        // that view.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_zoom_photo, container, false);
        ZoomageView photoImageView = itemView.findViewById(R.id.menuPhotoImageView);
        LinearLayout loadMoreLayout = itemView.findViewById(R.id.loadMoreLayout);

        // The image fills the page in both directions, and CENTER_INSIDE fits the whole photo
        // without cropping before any zoom.
        photoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.alignWithParent = true;
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        photoImageView.setLayoutParams(layoutParams);
        photoImageView.setAdjustViewBounds(true);

        // addView throws IllegalStateException for a view that already has a parent, so any
        // existing parent is detached first.
        if (itemView.getParent() != null) {
            ((ViewGroup) itemView.getParent()).removeView(itemView);
        }
        container.addView(itemView);
        currentItemView = itemView;
        pagerContainer = container;

        // For example, the page at position 3 is tagged "imageLayout3", which is the string
        // updateItem searches for.
        itemView.setTag("imageLayout" + position);

        // Position photos.size() is the trailing page, and with a null list every page is
        // load-more. onLoadMore runs whenever this page is instantiated, including when the pager
        // builds it ahead as a neighbour of the last photo.
        if (photos == null || position == photos.size()) {
            loadMoreLayout.setVisibility(View.VISIBLE);
            photoImageView.setVisibility(View.GONE);

            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            loadMoreLayout.setVisibility(View.GONE);
            photoImageView.setVisibility(View.VISIBLE);

            String imageUrl = null;

            // Each branch leaves imageUrl null when its field is missing, in which case no load
            // starts. For DCEventPhotoModel the URLs are tried in order: its own URL, its
            // picture's URL, then that picture's picture URL.
            if (photos.get(position) instanceof DCPhotoModel) {
                imageUrl = ((DCPhotoModel) photos.get(position)).getImageUrl();
            } else if (photos.get(position) instanceof String) {
                imageUrl = (String) photos.get(position);
            } else if (photos.get(position) instanceof DCRestaurantPhotoModel) {
                imageUrl = ((DCRestaurantPhotoModel) photos.get(position)).getImage();
            } else if (photos.get(position) instanceof DCEventPhotoModel) {
                DCEventPhotoModel photoModel = (DCEventPhotoModel) photos.get(position);
                if (photoModel.getUrl() != null) {
                    imageUrl = photoModel.getUrl();
                } else if (photoModel.getPicture() != null &&
                        photoModel.getPicture().getUrl() != null) {
                    imageUrl = photoModel.getPicture().getUrl();
                } else if (photoModel.getPicture() != null &&
                        photoModel.getPicture().getPicture() != null &&
                        photoModel.getPicture().getPicture().getUrl() != null) {
                    imageUrl = photoModel.getPicture().getPicture().getUrl();
                }
            } else if (photos.get(position) instanceof DCReviewPhotoModel) {
                DCReviewPhotoModel photoModel = (DCReviewPhotoModel) photos.get(position);
                if (photoModel.getImageUrl() != null) {
                    imageUrl = photoModel.getImageUrl();
                }
            } else if (photos.get(position) instanceof DCRestaurantPictureModel) {
                DCRestaurantPictureModel photoModel = (DCRestaurantPictureModel) photos.get(position);
                if (photoModel.getPictureUrl() != null) {
                    imageUrl = photoModel.getPictureUrl();
                }
            } else if (photos.get(position) instanceof DCUserPhotoModel) {
                DCUserPhotoModel photoModel = (DCUserPhotoModel) photos.get(position);
                if (photoModel.getImageUrl() != null) {
                    imageUrl = photoModel.getImageUrl();
                }
            }

            if (imageUrl != null) {
                // A height of 0 lets Picasso keep the aspect ratio, so on a 1080-pixel-wide screen
                // a 2000x1500 photo is decoded at 1080x810.
                int widthPx = context.getResources().getDisplayMetrics().widthPixels;
                Picasso.get()
                        .load(imageUrl)
                        .resize(widthPx, 0)
                        .centerInside()
                        .into(photoImageView);
            }
        }

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * No notify happens here; the caller calls notifyDataSetChanged, and POSITION_NONE then
     * rebuilds the pages.
     */
    public void setItems(List<?> photos, Boolean shouldLoadMore) {
        this.photos = photos;
        this.shouldLoadMore = shouldLoadMore;
    }

    /**
     * Reloads the image into the page tagged for position only for DCRestaurantPictureModel and
     * DCUserPhotoModel, and hides its load-more layout. Positions at or past photos.size(),
     * including the load-more page, return early.
     */
    public void updateItem(int position) {
        if (photos.size() <= position) return;

        // Only pages still attached to the container can be found. For a page the pager has
        // already destroyed, findViewWithTag returns null and nothing changes.
        if (pagerContainer == null) return;
        View pageView = pagerContainer.findViewWithTag("imageLayout" + position);
        if (pageView == null) return;
        ZoomageView itemView = pageView.findViewById(R.id.menuPhotoImageView);
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
            // Only these two types get a new load. Other element types just have the image view
            // made visible with whatever it already shows.
            if (photos.get(position) instanceof DCRestaurantPictureModel) {
                DCRestaurantPictureModel photoModel = (DCRestaurantPictureModel) photos.get(position);
                if (photoModel.getPictureUrl() != null) {
                    int widthPx = context.getResources().getDisplayMetrics().widthPixels;
                    Picasso.get()
                            .load(photoModel.getPictureUrl())
                            .resize(widthPx, 0)
                            .centerInside()
                            .into(itemView);
                }
            } else if (photos.get(position) instanceof DCUserPhotoModel) {
                DCUserPhotoModel photoModel = (DCUserPhotoModel) photos.get(position);
                if (photoModel.getImageUrl() != null) {
                    int widthPx = context.getResources().getDisplayMetrics().widthPixels;
                    Picasso.get()
                            .load(photoModel.getImageUrl())
                            .resize(widthPx, 0)
                            .centerInside()
                            .into(itemView);
                }
            }
        }
        // Pages built without a load-more layout are skipped here.
        if (pageView.findViewById(R.id.loadMoreLayout) == null) return;
        pageView.findViewById(R.id.loadMoreLayout).setVisibility(View.GONE);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
