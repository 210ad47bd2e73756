/*
 * Shows each non-empty string from the observed LiveData as a snack bar. Null and empty values are
 * ignored.
 */
package asia.diningcity.android.ui.auth;

import androidx.lifecycle.Observer;

import asia.diningcity.android.fragments.DCBaseFragment;

// Implementation of Observer for toast messages.
class ToastObserver implements Observer {
    public final DCVerifyAccountFragment fragment;
    public ToastObserver(DCVerifyAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void onChanged(Object message) {
        DCVerifyAccountFragment frag = fragment;

        String text = (String)message;

        if (text != null && !text.isEmpty()) {
            DCBaseFragment.showSnackBar(0, text, frag.getContext());
        }
    }
}
