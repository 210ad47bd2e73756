/*
 * Dismiss callback for the privacy policy fragment that does nothing when that fragment is
 * dismissed.
 */
package asia.diningcity.android.ui.profile;

import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;

class PrivacyPolicyListener implements DCPrivacyPolicyFragment.DismissCallback { public PrivacyPolicyListener() {}
    @Override
    public final void onDismiss() {}
}
