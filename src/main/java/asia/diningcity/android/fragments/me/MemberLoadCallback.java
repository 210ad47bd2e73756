/*
 * Applies a freshly loaded member to the Me fragment and to app-wide state.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import app.enums.AppState;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;

import callbacks.ResultCallback;

class MemberLoadCallback implements ResultCallback<DCMemberModel> {
    public final DCMeFragment fragment;

    public MemberLoadCallback(DCMeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSuccess(DCMemberModel object) {

        // When detached the result is dropped. currentMember is assigned first because the saved
        // logged-in user is read from it; then the device token is reported, the member saved to
        // preferences and the header redrawn. Errors are only logged.
        if (fragment.getContext() != null) {

            fragment.currentMember = object;
            AppState.member = object;
            PushHelper.reportDeviceToken(fragment.getContext());
            PreferenceUtils.setLoggedInUser(fragment.getContext(), fragment.currentMember);
            DCMeFragment.updateHeader(fragment);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("DCMeFragment", error);
    }
}
