package callbacks;

import asia.diningcity.android.model.DCMenuModel;

/** A dish picked from a menu list. */
public interface MenuSelectCallback {
    void onMenuSelected(DCMenuModel menu);
}
