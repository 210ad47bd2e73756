/*
 * Matches seat options whose seat count is exactly 2.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCCollectionModel;

import java.util.function.Predicate;

class SeatTwoFilter implements Predicate<DCCollectionModel.DCSeatModel> {

    @Override
    public final boolean test(DCCollectionModel.DCSeatModel item) {
        return item.getSeat() == 2;
    }
}
