/*
 * Predicate over availability models: test casts its argument to DCAvailabilityModel and reads
 * that model's date.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCAvailabilityModel;

import java.util.function.Predicate;

class AvailabilityFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        ((DCAvailabilityModel) obj).getDate();
        throw null;
    }
}
