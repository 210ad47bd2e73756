/*
 * Handles the result of uploading a cropped avatar picture for the Me fragment. On success, while
 * the fragment is still attached, it passes the returned avatar URL to the avatar service with a
 * ProfileUpdateCallback, which then updates the stored member and header. The cropped file at
 * avatarPicture's path is deleted after both success and error.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCPictureModel;

import callbacks.ResultCallback;

import logging.AppLogger;

import java.io.File;

class AvatarUploadCallback implements ResultCallback<DCMemberModel> {
    public final DCMeFragment fragment;
    public final DCPictureModel avatarPicture;

    public AvatarUploadCallback(DCMeFragment fragment, DCPictureModel avatarPicture) {
        this.fragment = fragment;
        this.avatarPicture = avatarPicture;
    }

    @Override
    public void onSuccess(DCMemberModel object) {

        // A detached fragment gets no profile update, and the cropped file is left on disk in that
        // case.
        if (fragment.getContext() != null) {

            final String newAvatarUrl = object.getAvatarUrl();
            fragment.avatarService.updateAvatar(new ProfileUpdateCallback(fragment), newAvatarUrl);

            Log.d("DCMeFragment", object.toString());
            File file = new File(avatarPicture.getPath());
            if (file.exists() && file.delete()) {
                Log.d("DCMeFragment", "Cropped avatar was deleted");
            }
        }
    }

    @Override
    public void onError(String error) {

        AppLogger.logger.e("upload user avatar error:%s", error);
        File file = new File(avatarPicture.getPath());
        if (file.exists() && file.delete()) {
            Log.d("DCMeFragment", "Cropped avatar was deleted");
        }
    }
}
