/*
 * Base for order page states: each reports its kind and an error paired with a flag.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

abstract public class DCOrderUIState {
    abstract public DCOrderUIStateType getType();
    abstract public Pair<String, Boolean> getError();
}
