/*
 * Click listener tied to one photo of a PhotoAdapter. When the adapter's listener is set, a tap
 * calls getId on the photo; with no listener the tap has no effect.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantPhotoModel;

class PhotoClickListener implements View.OnClickListener {

    public final DCRestaurantPhotoModel photo;
    public final PhotoAdapter adapter;

    public PhotoClickListener(PhotoAdapter a, DCRestaurantPhotoModel m) {
        adapter = a; photo = m;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            photo.getId();
        }
    }
}
