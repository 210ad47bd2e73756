/*
 * Turns a cuisine category into a FilterOption. The category id is passed as text, along with the
 * category name and the list of its cuisine names.
 */
package asia.diningcity.android.ui.browse.list;

import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class CuisineCategoryMapper implements Function<DCCuisineCategoryModel, FilterOption> {
    public final BrowseFilterPageView view;

    public CuisineCategoryMapper(BrowseFilterPageView view) {
        this.view = view;
    }

    @Override
    public final FilterOption apply(DCCuisineCategoryModel dcCuisineCategoryModel) {
        // An empty cuisine collection yields an empty list rather than null. For example, a
        // category with cuisines named "Thai" and "Vietnamese" gives ["Thai", "Vietnamese"].
        List cuisineNames = AppUtils2.isEmptyCollection(dcCuisineCategoryModel.getCuisines()) ?
                new ArrayList<>() :
                dcCuisineCategoryModel.getCuisines().stream()
                        .map(DCCuisineModel::getName)
                        .collect(Collectors.toList());
        return new FilterOption(
                String.valueOf(dcCuisineCategoryModel.getId()),
                dcCuisineCategoryModel.getName(),
                cuisineNames);
    }
}
