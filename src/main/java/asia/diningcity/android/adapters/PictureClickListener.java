/*
 * Click handler that passes its picture to the adapter's fragment through onPhotoAppealed. The
 * fragment is read at click time, and the click is skipped while it is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureModel;

class PictureClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter adapter;
    public final DCPictureModel picture;

    public PictureClickListener(PhotoPickerAdapter adapter, DCPictureModel picture) {
        this.adapter = adapter;
        this.picture = picture;
    }

    @Override
    public final void onClick(View v) {
        DCBaseFragment fragment = this.adapter.fragment;
        // The fragment must implement PhotoPickerAdapter.PickerListener, or this cast fails with
        // ClassCastException.
        if (fragment != null) {
            ((PhotoPickerAdapter.PickerListener) fragment).onPhotoAppealed(this.picture);
        }
    }
}
