/*
 * When an event menu item is clicked, loads booking info for the item's project through
 * EventBookingManager. The EventBookingCallback it passes gets the fragment and the project id.
 * Items without a project, or clicks while the fragment has no context, do nothing.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.utilities.EventBookingManager;
import callbacks.MenuCallback;

class RestaurantEventMenuCallback implements MenuCallback {
    public final DCRestaurantFragment fragment;

    public RestaurantEventMenuCallback(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventMenuClick(DCEventMenuModel item) {
        if (item.getProject() != null) {
            String projectId = item.getProject();
            if (fragment.getContext() != null && projectId != null) {
                // The fragment's context is passed to the loader, which is why a null context
                // stops the call.
                EventBookingManager.INSTANCE.loadBookingInfo(
                        fragment.getContext(), projectId, new EventBookingCallback(fragment, projectId)
                );
            }
        }
    }
}
