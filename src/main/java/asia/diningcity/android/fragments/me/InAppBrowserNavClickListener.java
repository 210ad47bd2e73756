/*
 * Click listener for the in-app browser toolbar's navigation button that does what the back
 * handler does: it pops the fragment, then calls backCallback.onBack if one is set.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class InAppBrowserNavClickListener implements View.OnClickListener {

    public final InAppBrowserToolbarRunnable owner;

    public InAppBrowserNavClickListener(InAppBrowserToolbarRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        InAppBrowserToolbarRunnable owner = this.owner;
        // While the fragment has no activity a tap does nothing, so it neither pops nor notifies.
        if (owner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
            if (owner.fragment.backCallback != null) {
                owner.fragment.backCallback.onBack();
            }
        }
    }
}
