/*
 * Predicate that passes only DCAvailabilityModel objects whose selected flag is true. A null flag
 * counts as unselected, and any other object type throws ClassCastException.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCAvailabilityModel;

import java.util.function.Predicate;

class SelectedAvailabilityPredicate2 implements Predicate {
    @Override
    public final boolean test(Object object) {
        return ((DCAvailabilityModel) object).getSelected() != null && ((DCAvailabilityModel) object).getSelected();
    }
}
