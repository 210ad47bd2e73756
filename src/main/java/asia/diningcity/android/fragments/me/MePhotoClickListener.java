/*
 * Opens the photo browser from DCMeFragment. With no currentMember, it records
 * DCPhotoBrowserFragment as the pending target in AppState and goes home; with a member, it clears
 * that state and pushes the browser directly.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import app.enums.AppState;

class MePhotoClickListener implements View.OnClickListener {

    public final DCMeFragment fragment;

    public MePhotoClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCMeFragment fragment = this.fragment;
        if (fragment.currentMember == null) {
            AppState.setCurrentFragmentState(fragment, null, DCPhotoBrowserFragment.class, null);
            fragment.navigateHome();
        }
        else {
            // The stored state is cleared before the push, so no pending target is left behind.
            AppState.setCurrentFragmentState(null, null, null, null);
            fragment.replaceFragment(DCPhotoBrowserFragment.newInstance(null, 1, fragment), null, true);
        }
    }
}
