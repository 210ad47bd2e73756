/*
 * On click, shows the countdown dialog using the fragment's current resendSeconds, the value that
 * the resend countdown ticks down.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

class ResendClickListener implements View.OnClickListener {

    public final DCVerifyAccountFragment fragment;

    public ResendClickListener(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCVerifyAccountFragment.showCountdownDialog(fragment, fragment.resendSeconds);
    }
}
