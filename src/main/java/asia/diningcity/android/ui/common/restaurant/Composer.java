package asia.diningcity.android.ui.common.restaurant;

import app.ui3.IntCallback;

/** The row click callback that the restaurant and ad click listeners hand each clicked model to. */
public interface Composer extends IntCallback {
}
