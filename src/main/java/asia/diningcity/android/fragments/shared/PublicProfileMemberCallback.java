/*
 * Stores the loaded member on the public profile fragment and refreshes its adapter. Errors are
 * only logged at debug level.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCMemberModel;
import callbacks.ResultCallback;

/**
 * Stores the loaded member on the profile fragment and refreshes its list.
 */

class PublicProfileMemberCallback implements ResultCallback<DCMemberModel> {
    public final DCPublicUserProfileFragment fragment;

    public PublicProfileMemberCallback(final DCPublicUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(final String message) {
        Log.d("DCPublicUserProfileFragment", message);
    }

    @Override
    public final void onSuccess(final DCMemberModel value) {
        fragment.member = value;
        // This passes 0 to updateAdapter, the same value the reviews callback uses for its first
        // page.
        DCPublicUserProfileFragment.updateAdapter(fragment, 0);
    }
}
