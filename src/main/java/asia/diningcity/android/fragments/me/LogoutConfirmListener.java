/*
 * Carries out a confirmed log out. It hides the badge, drops the member from both the fragment and
 * AppState, clears saved session data, and tells MainActivity.
 */
package asia.diningcity.android.fragments.me;

import android.content.DialogInterface;
import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.utilities.PreferenceUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final LogoutClickListener owner;

    public LogoutConfirmListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DCMeFragment f = owner.fragment;
        f.tvBadge.setVisibility(View.GONE);
        f.currentMember = null;
        PreferenceUtils.clearSessionData(f.getContext());
        AppState.member = null;
        // The cast requires a MainActivity host. A detached fragment skips only this call; the
        // state above is already cleared.
        if (f.getActivity() != null) {
            ((MainActivity) f.getActivity()).onLogout();
        }
    }
}
