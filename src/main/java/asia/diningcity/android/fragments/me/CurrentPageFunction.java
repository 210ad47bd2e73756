/*
 * Maps a pagination model to its current page number; any other argument type throws
 * ClassCastException.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCPaginationModel;

import java.util.function.ToIntFunction;

public final class CurrentPageFunction implements ToIntFunction {

    @Override
    public int applyAsInt(Object l) {
        return ((DCPaginationModel) l).getCurrentPage();
    }
}
