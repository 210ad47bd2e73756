/*
 * Turns gallery holder callbacks into calls on PhotoGalleryAdapter's listener. A chosen photo
 * becomes onUserPhotoClicked and a see-all tap becomes onOfficialClicked, and each is skipped when
 * no listener is set.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCUserPhotoModel;

class UserPhotoForwarder implements GalleryViewHolder.GalleryPhotoListener {

    public final PhotoGalleryAdapter adapter;

    public UserPhotoForwarder(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoSelected(DCUserPhotoModel photo) {
        if (adapter.listener != null) {
            adapter.listener.onUserPhotoClicked(photo);
        }
    }

    @Override
    public void onSeeAllClicked() {
        if (adapter.listener != null) {
            adapter.listener.onOfficialClicked();
        }
    }

}
