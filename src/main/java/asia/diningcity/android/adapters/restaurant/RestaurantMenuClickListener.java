/*
 * Handles a tap on a menu photo cell. At tap time it reads the listener from the adapter that the
 * given photo holder refers to and passes it the photo's menu id; while no listener is set, the
 * tap is ignored.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.DataWrapper;

import android.view.View;

import asia.diningcity.android.model.DCPhotoModel;

class RestaurantMenuClickListener implements View.OnClickListener {
    public final DCPhotoModel photo;
    public final PhotoAdapter.PhotoViewHolder listener;

    public RestaurantMenuClickListener(PhotoAdapter.PhotoViewHolder photoViewHolder, DCPhotoModel dCPhotoModel) {
        this.listener = photoViewHolder;
        this.photo = dCPhotoModel;
    }

    @Override
    public final void onClick(View view) {
        DataWrapper dataWrapper = this.listener.adapter.listener;
        if (dataWrapper != null) {
            dataWrapper.onMenuClick(this.photo.getMenuId());
        }
    }
}
