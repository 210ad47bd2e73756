/*
 * Matches seat options marked selected. A null selected flag counts as not selected.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCCollectionModel;

import java.util.function.Predicate;

class SelectedSeatFilter implements Predicate<DCCollectionModel.DCSeatModel> {

    @Override
    public final boolean test(DCCollectionModel.DCSeatModel item) {
        return item.getSelected() != null && item.getSelected();
    }
}
