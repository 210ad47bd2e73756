/*
 * Hides the fragment's HUD when the shared view model's loading value becomes true.
 */
package asia.diningcity.android.ui.shared;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class CloseSignalObserver implements Observer {
    public final DCDeepLinkBrowserFragment fragment;

    public CloseSignalObserver(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        Boolean closeSignal = (Boolean) value;
        // Only true has any effect; false leaves the HUD as it is.
        if (closeSignal) {
            fragment.hideHud();
        }
    }
}
