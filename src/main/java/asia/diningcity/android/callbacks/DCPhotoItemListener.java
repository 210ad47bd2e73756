/*
 * Reports a clicked picture model, or a parameterless camera button tap.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCPictureModel;

public interface DCPhotoItemListener {
    void onPhotoClicked(DCPictureModel pictureModel);
    void onCameraButtonClicked();
}
