/*
 * Predicate that keeps only sort models whose value equals "featured", compared case-sensitively.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCSortModel;

import java.util.function.Predicate;

class FeaturedSortFilter implements Predicate<DCSortModel> {
    @Override
    public final boolean test(DCSortModel sortModel) {
        return sortModel.getValue().equals("featured");
    }
}
