/*
 * Click handler that hands its picture to the adapter's fragment through onPhotoSelected. The
 * fragment is looked up when the click happens, and the click is ignored while the fragment is
 * null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureModel;

class PictureOpenClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter adapter;
    public final DCPictureModel picture;

    public PictureOpenClickListener(PhotoPickerAdapter adapter, DCPictureModel picture) {
        this.adapter = adapter;
        this.picture = picture;
    }

    @Override
    public final void onClick(View v) {
        DCBaseFragment fragment = this.adapter.fragment;
        // The fragment must implement PhotoPickerAdapter.PickerListener, or the cast below throws
        // ClassCastException.
        if (fragment != null) {
            ((PhotoPickerAdapter.PickerListener) fragment).onPhotoSelected(this.picture);
        }
    }
}
