/*
 * Matches sort options marked selected, treating a null flag as false.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCSortModel;

import java.util.function.Predicate;

class SelectedSortFilter implements Predicate<DCSortModel> {

    @Override
    public final boolean test(DCSortModel item) {
        return item.isSelected() != null && item.isSelected();
    }
}
