/*
 * Implements several unrelated filter tests in one Predicate, picked by the type given to the
 * constructor. Each type expects a different item class, and a mismatched item throws
 * ClassCastException.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.browse.list.BrowseFilterPageView;
import asia.diningcity.android.ui.event.component.EventFilterPageView;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int type;

    public FilterPredicate(int type) {
        this.type = type;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        // 0: voucher is applicable. 1: string is non-null. 2 and 3: the filter option's value is a
        // non-empty List. Any other type: a timeslot with a non-empty formatted discount.
        switch (type) {
            case 0:
                return ((DCVoucherModel) item).getApplicable();
            case 1:
                return Objects.nonNull((String) item);
            case 2:
                FilterOption browseOption = (FilterOption) item;
                int offset = BrowseFilterPageView.NO_OFFSET;
                Object browseValue = browseOption.value;
                // A value that is not a List, such as a String, or null, fails; an empty list also
                // fails.
                if (!(browseValue instanceof List)) {
                    return false;
                }
                return !((List) browseValue).isEmpty();
            case 3:
                FilterOption eventOption = (FilterOption) item;
                int scroll = EventFilterPageView.NO_SCROLL;
                Object eventValue = eventOption.value;
                if (!(eventValue instanceof List)) {
                    return false;
                }
                return !((List) eventValue).isEmpty();
            default:
                DCTimeslotNewModel timeslot = (DCTimeslotNewModel) item;
                return (timeslot.getFormatedDiscount() == null || timeslot.getFormatedDiscount().isEmpty()) ? false : true;
        }
    }
}
