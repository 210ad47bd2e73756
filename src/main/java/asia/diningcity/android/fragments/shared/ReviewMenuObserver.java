/*
 * Observer on the photo tagging screen that applies a chosen menu to the current picture: a
 * PendingRequest with the reviewMenuSelected source and a DCMenuModel payload copies the menu's
 * id, name, description and type onto the picture at the fragment's position, redisplays it and
 * clears the photo view model.
 */
package asia.diningcity.android.fragments.shared;

import androidx.lifecycle.Observer;

import app.enums.BusEvent;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.viewmodels.PendingRequest;

class ReviewMenuObserver implements Observer {

    public final DCTagPhotosFragment fragment;

    public ReviewMenuObserver(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Object pendingRequest = value instanceof PendingRequest ? value : null;
        if (pendingRequest != null) {
            PendingRequest request = (PendingRequest) pendingRequest;
            if (request.source != null && request.source == BusEvent.reviewMenuSelected
                    && request.payload != null && request.payload instanceof DCMenuModel) {
                // The position must lie from 0 to size minus 1; with 3 pictures, positions 0 to 2
                // are applied, while -1 or 3 is ignored.
                if (this.fragment.position > -1 && this.fragment.position < this.fragment.pictures.size()) {
                    DCPictureModel picture = (DCPictureModel) this.fragment.pictures.get(this.fragment.position);
                    DCMenuModel menu = (DCMenuModel) request.payload;
                    picture.setMenuId(menu.getId());
                    picture.setMenuTitle(menu.getName());
                    picture.setMenuDescription(menu.getDesc());
                    picture.setMenuType(menu.getType());
                    this.fragment.showPicture(picture);
                    // Clearing the value means a later observation does not see the same request
                    // again.
                    this.fragment.photoViewModel.setValue(null);
                }
            }
        }

    }
}
