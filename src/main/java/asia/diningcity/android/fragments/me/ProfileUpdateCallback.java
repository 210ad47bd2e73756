/*
 * Applies the result of an avatar update to the Me fragment's member and header.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import callbacks.ResultCallback;

import logging.AppLogger;

class ProfileUpdateCallback implements ResultCallback<DCMemberModel> {

    public final DCMeFragment fragment;

    public ProfileUpdateCallback(DCMeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSuccess(DCMemberModel object) {

        // Only the avatar URL is copied onto the existing currentMember, which must be non-null;
        // the member is then saved as the logged-in user and the header redrawn. A detached
        // fragment skips all of it, and errors are only logged.
        if (fragment.getContext() != null) {
            fragment.currentMember.setAvatarUrl(object.getAvatarUrl());
            PreferenceUtils.setLoggedInUser(fragment.getContext(), fragment.currentMember);
            DCMeFragment.updateHeader(fragment);
        }
    }

    @Override
    public void onError(String error) {

        AppLogger.logger.e("update profile error:%s", error);
    }

}
