/*
 * Shared base for order-list states, which observers tell apart by type.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

public abstract class DCOrdersUIState {
    public abstract DCOrdersUIStateType getType();
    public abstract Pair<String, Boolean> getError();
}
