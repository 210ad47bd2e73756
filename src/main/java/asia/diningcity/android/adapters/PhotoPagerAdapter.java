/*
 * Feeds a ViewPager2 with one gallery fragment per photo, plus an optional trailing add item. The
 * add item sits at position photos.size() with the fixed id -100. getItemId and containsItem must
 * stay in step so FragmentStateAdapter can match the fragments it keeps to items after the list
 * changes.
 */
package asia.diningcity.android.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import asia.diningcity.android.fragments.shared.DCGalleryPhotoItemFragment;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentStateAdapter {
    public ArrayList photos;
    public Boolean hasAddItem;
    public ActionViewHolder.ActionListener listener;

    @Override
    public int getItemCount() {
        // hasAddItem is unboxed here, so it must be set; with null photos the count is just the
        // add slot, 1 or 0.
        if (photos == null) {
            return (hasAddItem ? 1 : 0);
        } else {
            return photos.size() + (hasAddItem ? 1 : 0);
        }
    }

    @Override
    public long getItemId(int position) {
        // When photos is null, every position maps to the add item id. Objects of neither photo
        // type get id 0.
        if (photos == null || position == photos.size()) {
            return -100L;
        } else if (photos.get(position) instanceof DCRestaurantPictureModel) {
            return ((DCRestaurantPictureModel) photos.get(position)).getId();
        } else if (photos.get(position) instanceof DCUserPhotoModel) {
            return ((DCUserPhotoModel) photos.get(position)).getId();
        } else {
            return 0L;
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // -100 counts as present only while the add item is on; any other id is checked against
        // the photos with IdMatchPredicate.
        return (itemId == -100L && Boolean.TRUE.equals(hasAddItem))
                || (photos != null && photos.stream().anyMatch(new IdMatchPredicate(itemId)));
    }

    @Override
    public Fragment createFragment(int position) {
        // The add slot gets null data and loading set to true, and every fragment receives the
        // same listener.
        Object data =  photos == null || photos.size() == position ? null : photos.get(position);
        Boolean isAddButton = photos == null || position == photos.size();

        DCGalleryPhotoItemFragment photoItemFragment = new DCGalleryPhotoItemFragment();
        photoItemFragment.photo = data;
        photoItemFragment.loading = isAddButton;
        photoItemFragment.adapter = listener;

        return photoItemFragment;
    }

    public PhotoPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
