/*
 * Abstract ItemGestureCallback subtype declaring empty nested GestureState and GestureCallback
 * types.
 */
package asia.diningcity.android.utilities;

import recyclerview.ItemGestureCallback;

public abstract class GestureBaseView extends ItemGestureCallback {
    public static class GestureState {

    }

    public interface GestureCallback {

    }
}
