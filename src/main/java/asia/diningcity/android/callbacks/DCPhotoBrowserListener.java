/*
 * Extends the empty root listener with one callback that passes the selected picture list.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCPictureModel;

import java.util.List;

public interface DCPhotoBrowserListener extends DCRootListener {
    void onPhotoSelected(List<DCPictureModel> pictureModelList);
}
