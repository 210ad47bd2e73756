package callbacks;

import asia.diningcity.android.model.DCEventMenuModel;

/** An event menu picked from a list. */
public interface MenuCallback {
    void onEventMenuClick(DCEventMenuModel menu);
}
