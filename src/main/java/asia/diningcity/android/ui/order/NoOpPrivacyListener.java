/*
 * Dismiss callback for the privacy policy screen whose onDismiss body is empty, so closing that
 * screen triggers nothing.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;

class NoOpPrivacyListener implements DCPrivacyPolicyFragment.DismissCallback {

    @Override
    public final void onDismiss() {
        // do nothing
    }

    public NoOpPrivacyListener() {}
}
