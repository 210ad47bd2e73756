/*
 * Dismiss callback for the privacy policy screen that does nothing when the screen is dismissed.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;

class PrivacyPolicyEmptyListener implements DCPrivacyPolicyFragment.DismissCallback {
    public PrivacyPolicyEmptyListener() {
    }

    @Override
    public final void onDismiss() {
    }
}
