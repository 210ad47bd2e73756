package callbacks;

import app.accesscode.WebAccessCodeBridge;
import asia.diningcity.android.fragments.events.DCEventAccessListFragment;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.model.DCAccessCodeModel;

/**
 * Receives a code verified in the web bridge. kind picks the branch; target is the screen that
 * opened the browser and item the access code it was opened for.
 */
public final class BridgeCallback implements WebAccessCodeBridge.AccessCodeCallback {
    public final Object target;
    public final int kind;
    public final Object item;

    public BridgeCallback(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onVerified(DCAccessCodeModel model) {
        if (kind == 2) {
            // The list screen closes the browser and opens the verified code's redirect link.
            ((DCEventAccessListFragment) target).sendDeepLink("pop_when_loaded", model.getRedirectLink());
        } else if (kind == 3) {
            // The event detail screen opens the verified code's redirect link the same way.
            ((EventDetailFragment) target).sendDeepLink("pop_when_loaded", model.getRedirectLink());
        }
    }
}
