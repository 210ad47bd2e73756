/*
 * Removes the menu tag from the picture at the fragment's current position by clearing its menu
 * id, title and description, then shows the picture again. Negative positions and those past the
 * end of the list are ignored.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCPictureModel;

class ClearMenuPhotoClickListener implements View.OnClickListener {

    private final DCTagPhotosFragment fragment;

    public ClearMenuPhotoClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCTagPhotosFragment f = fragment;
        int position = f.position;
        if (position <= -1 || position >= f.pictures.size()) {
            return;
        }
        DCPictureModel pic = (DCPictureModel) (f.pictures.get(f.position));
        pic.setMenuId(null);
        pic.setMenuTitle(null);
        pic.setMenuDescription(null);
        f.showPicture(pic);
    }
}
