/*
 * Matches seats whose selected flag is true.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCCollectionModel;

import java.util.function.Predicate;

/**
 * Predicate that keeps selected seats.
 */
class SelectedSeatPredicate implements Predicate<DCCollectionModel.DCSeatModel> {
    @Override
    public boolean test(DCCollectionModel.DCSeatModel item) {
        // A null flag counts as unselected, and the null check avoids unboxing a null Boolean.
        return item.getSelected() != null && item.getSelected();
    }
}
