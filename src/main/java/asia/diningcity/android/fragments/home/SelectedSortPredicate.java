/*
 * Matches sort options marked selected; a null flag counts as not selected and is never unboxed.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCSortModel;

import java.util.function.Predicate;

class SelectedSortPredicate implements Predicate<DCSortModel> {
    @Override
    public boolean test(DCSortModel o) {
        return o.isSelected() != null && o.isSelected();
    }
}
