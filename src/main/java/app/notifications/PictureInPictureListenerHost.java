/*
 * Lets callers register and unregister IntCallback listeners for picture-in-picture mode changes.
 */
package app.notifications;

import app.ui3.IntCallback;

public interface PictureInPictureListenerHost {
    void addOnPictureInPictureModeChangedListener(IntCallback callback);
    void removeOnPictureInPictureModeChangedListener(IntCallback callback);
}
