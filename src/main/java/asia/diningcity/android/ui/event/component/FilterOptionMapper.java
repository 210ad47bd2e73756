/*
 * A single Function whose behaviour is chosen by type. Types 0 to 2 wrap a filter, meal group or
 * tag model in a FilterOption. Types 3 and up read back the id of the model stored in a
 * FilterOption's value, and return null when that value is not of the expected class.
 */
package asia.diningcity.android.ui.event.component;

import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCEventMealGroupModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCTagModel;

import java.util.function.Function;

public final class FilterOptionMapper implements Function {

   public final int type;


   public FilterOptionMapper(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object input) {
      String noId = null;
      switch (this.type) {
		case 0: {
			DCFilterBaseModel model = (DCFilterBaseModel) input;
			return new FilterOption(String.valueOf(model.getId()), model.getName(), model);
		}
		case 1: {
			DCEventMealGroupModel model = (DCEventMealGroupModel) input;
			// Meal group options use the name where the other model types use the id, and the
			// detailed name as their label.
			return new FilterOption(String.valueOf(model.getName()), model.getNameWithDetail(), model);
		}
		case 2: {
			DCTagModel model = (DCTagModel) input;
			return new FilterOption(String.valueOf(model.getId()), model.getName(), model);
		}
		case 3: {
			Object value = ((FilterOption) input).value;
			// An option whose value is a tag with id 7 yields "7"; a value of any other class
			// yields null.
			return value instanceof DCTagModel ? String.valueOf(((DCTagModel) value).getId()) : noId;
		}
		case 4: {
			Object value = ((FilterOption) input).value;
			if (value instanceof DCFilterBaseModel) {
				return String.valueOf(((DCFilterBaseModel) value).getId());
			}
			return noId;
		}
		case 5: {
			Object value = ((FilterOption) input).value;
			if (value instanceof DCFilterBaseModel) {
				return String.valueOf(((DCFilterBaseModel) value).getId());
			}
			return noId;
		}
		case 6: {
			Object value = ((FilterOption) input).value;
			return value instanceof DCCuisineModel ? String.valueOf(((DCCuisineModel) value).getId()) : noId;
		}
		// Every type above 6 behaves the same as types 4 and 5.
		default: {
			Object value = ((FilterOption) input).value;
			if (value instanceof DCFilterBaseModel) {
				return String.valueOf(((DCFilterBaseModel) value).getId());
			} else {
				return noId;
			}
		}
	}
   }
}
