/*
 * Single callback that passes the event menu model that was clicked.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCEventMenuModel;

public interface DCRestaurantEventMenuListener {
    void onRestaurantEventMenuClicked(DCEventMenuModel eventMenuModel);
}
