/*
 * Supplies ViewPager2 pages for a photo viewer: one DCGalleryPhotoItemFragment per photo, plus a
 * trailing load-more page when shouldLoadMore is true. Photos may be DCRestaurantPictureModel or
 * DCUserPhotoModel. Their model ids serve as stable page ids, with -100 kept for the load-more
 * page, so FragmentStateAdapter can match saved fragments to pages after setItems swaps the list.
 */
package asia.diningcity.android.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import asia.diningcity.android.fragments.shared.DCGalleryPhotoItemFragment;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import java.util.List;
import java.util.function.Predicate;

public class DCGalleryPhotoAdapter extends FragmentStateAdapter {

    //============================================================================================
    // region Internal Variables
    //============================================================================================

    private List<?> photos;
    /**
     * Decides whether a load-more page follows the photos; getItemCount and containsItem unbox it,
     * so it is expected to be non-null.
     */
    private Boolean shouldLoadMore;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    // endregion

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCGalleryPhotoAdapter(@NonNull Fragment fragment, List<?> photos, Boolean shouldLoadMore, DCLoadMoreViewHolder.DCLoadMoreListener listener) {
        super(fragment);
        this.photos = photos;
        this.shouldLoadMore = shouldLoadMore;
        this.loadMoreListener = listener;
    }

    // endregion

    //============================================================================================
    // region Override Methods
    //============================================================================================

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int size = photos == null ? 0 : photos.size();
        // The page at index size is the load-more page, with a null photo and shouldLoadMore true.
        // Example: with 3 photos, positions 0 to 2 are photos and position 3 is load-more.
        Object photo = size == position ? null : photos.get(position);
        Boolean shouldLoadMore = position == size;
        return DCGalleryPhotoItemFragment.getInstance(photo, shouldLoadMore, loadMoreListener);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (photos == null) {
            if (shouldLoadMore == true) count += 1;
        } else {
            count = photos.size();
            if (shouldLoadMore == true) count += 1;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // -100 identifies the load-more page and must match the check in containsItem.
        if (position == (photos == null ? 0 : photos.size())) return -100;
        else {
            // Photos of any other class get id 0.
            Integer id = 0;
            if (photos.get(position) instanceof DCRestaurantPictureModel) {
                DCRestaurantPictureModel model = (DCRestaurantPictureModel) photos.get(position);
                id = model.getId();
            } else if (photos.get(position) instanceof DCUserPhotoModel) {
                DCUserPhotoModel model = (DCUserPhotoModel) photos.get(position);
                id = model.getId();
            }
            return id.longValue();
        }
    }

    @Override
    public boolean containsItem(final long itemId) {
        // The load-more page counts as present only while shouldLoadMore is true, so its fragment
        // is dropped once paging ends.
        if (itemId == -100) return shouldLoadMore == true;
        return photos.stream().anyMatch(new Predicate<Object>() {
            @Override
            public boolean test(Object value) {
                Integer id = 0;
                if (value instanceof DCRestaurantPictureModel) {
                    DCRestaurantPictureModel model = (DCRestaurantPictureModel) value;
                    id = model.getId();
                } else if (value instanceof DCUserPhotoModel) {
                    DCUserPhotoModel model = (DCUserPhotoModel) value;
                    id = model.getId();
                }
                // The Integer is unboxed and widened to long, so this compares values rather than
                // references.
                return (id == itemId);
            }
        });
    }

    // endregion

    //============================================================================================
    // region Public Methods
    //============================================================================================

    public void setItems(List<?> photos, Boolean shouldLoadMore) {
        // No change is signalled here; callers notify the pager after this call so pages and ids
        // are rebuilt.
        this.photos = photos;
        this.shouldLoadMore = shouldLoadMore;
    }

    // endregion
}
