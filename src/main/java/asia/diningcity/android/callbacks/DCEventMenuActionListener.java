/*
 * Single callback that passes the menu model that was clicked.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCMenuModel;

public interface DCEventMenuActionListener {
    void onEventMenuClicked(DCMenuModel menuModel);
}
