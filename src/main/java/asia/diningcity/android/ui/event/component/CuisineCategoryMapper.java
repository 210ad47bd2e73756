/*
 * Maps one cuisine category into a small option tree, for use as a Function over a stream of
 * categories. The category becomes the parent FilterOption and each of its cuisines becomes a
 * child option.
 */
package asia.diningcity.android.ui.event.component;

import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.utilities.AppUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class CuisineCategoryMapper implements Function {

   public final EventFilterPageView pageView;


   public CuisineCategoryMapper(EventFilterPageView pageView) {
      this.pageView = pageView;
   }

   @Override
   public final Object apply(Object input) {
      // The input must be a DCCuisineCategoryModel; any other type throws ClassCastException here.
      DCCuisineCategoryModel model = (DCCuisineCategoryModel) input;
      // When isEmptyCollection reports no cuisines, the parent gets a fresh empty list instead of
      // mapped children.
      Collection cuisines;
      // A category option carries its cuisines as child options
      return new FilterOption(String.valueOf(model.getName()), model.getName(),
            !AppUtils2.INSTANCE.isEmptyCollection(cuisines = model.getCuisines())
            ? (List) cuisines.stream().map(item -> {
               // Each child takes the cuisine id as a string (id 12 gives "12", a null id gives
               // "null"), the cuisine name, and the cuisine model itself.
               DCCuisineModel cuisine = (DCCuisineModel) item;
               return new FilterOption(String.valueOf(cuisine.getId()), cuisine.getName(), cuisine);
            }).collect(Collectors.toList()) : new ArrayList<>());
   }
}
