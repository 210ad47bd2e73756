/*
 * Dismiss callback with an empty body, passed to MessageDialog where closing the dialog needs no
 * follow-up.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.customs.MessageDialog;

class NoOpDismissCallback implements MessageDialog.DismissCallback {
    @Override
    public void onDismiss() {

    }

    public NoOpDismissCallback() {
    }
}
