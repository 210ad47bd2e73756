/*
 * Thumbnail strip listener for photo tagging: selecting a valid index makes it current and shows
 * that picture, and the add button opens the photo browser over the same list.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.PhotoThumbnailAdapter;
import asia.diningcity.android.model.DCPictureModel;

class TagPhotosListener implements PhotoThumbnailAdapter.PhotoThumbnailListener {

    public final DCTagPhotosFragment fragment;

    public TagPhotosListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        if (position > -1 && position < this.fragment.pictures.size()) {
            this.fragment.position = position;
            DCPictureModel picture = (DCPictureModel) this.fragment.pictures.get(position);
            this.fragment.showPicture(picture);
        }
        // The adapter gets the list and the raw position on every call, including out-of-range
        // positions that leave the fragment's position unchanged.
        PhotoThumbnailAdapter adapter = this.fragment.thumbnailAdapter;
        adapter.items = this.fragment.pictures;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAddClicked() {
        // The browser receives the list, the integer 10 and a callback built on this listener.
        DCPhotoBrowserFragment browserFragment = DCPhotoBrowserFragment.newInstance(
                this.fragment.pictures,
                Integer.valueOf(10),
                new TagPhotosListCallback(this)
        );
        this.fragment.replaceFragment(browserFragment, null, Boolean.valueOf(false));
    }
}
