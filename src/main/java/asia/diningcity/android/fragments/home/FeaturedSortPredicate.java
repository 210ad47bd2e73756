/*
 * Matches sort options whose value string is exactly "featured".
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCSortModel;

import java.util.function.Predicate;

class FeaturedSortPredicate implements Predicate<DCSortModel> {
    @Override
    public boolean test(DCSortModel o) {
        return o.getValue().equals("featured");
    }
}
