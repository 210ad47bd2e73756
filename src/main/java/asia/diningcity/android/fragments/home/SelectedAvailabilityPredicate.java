/*
 * Matches availability items whose selected flag is true.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCAvailabilityModel;

import java.util.function.Predicate;

/**
 * Predicate that keeps selected availability items.
 */
class SelectedAvailabilityPredicate implements Predicate<DCAvailabilityModel> {
    @Override
    public boolean test(DCAvailabilityModel item) {
        // A null flag counts as unselected, and the null check avoids unboxing a null Boolean.
        return item.getSelected() != null && item.getSelected();
    }
}
