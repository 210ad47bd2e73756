/*
 * Forwards a click to the fragment's country spinner through performClick, which opens the spinner
 * as if it had been tapped directly.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {

    public final DCVerifyAccountFragment fragment;

    public ProxyClickListener(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.countrySpinner.performClick();
    }
}
