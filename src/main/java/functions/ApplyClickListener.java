/*
 * Maps each filter model to a FilterOption carrying an id, a label and the model itself. apply
 * casts its input to the type that kind expects, so an input of another type throws
 * ClassCastException.
 */
package functions;

import java.util.Locale;
import java.util.function.Function;

import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCTagModel;

/**
 * Turns one filter model into a filter option; kind picks the model: 17 tags, 18 price ranges,
 * 20 distances in metres, 21 landmarks, 22 locations, 23 extras.
 */
public final class ApplyClickListener implements Function<Object, FilterOption> {
    /**
     * Fixed at construction, so one instance maps a list whose items are all of a single model
     * type.
     */
    public final int kind;

    public ApplyClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public FilterOption apply(Object it) {
        switch (kind) {
            case 17: {
                DCTagModel tag = (DCTagModel) it;
                return new FilterOption(String.valueOf(tag.getId()), tag.getName(), tag);
            }
            case 18: {
                DCPriceRangeModel price = (DCPriceRangeModel) it;
                // The view price serves as both id and label, so two ranges with equal view prices
                // share an id.
                return new FilterOption(price.getViewPrice(), price.getViewPrice(), price);
            }
            case 20: {
                // 500 gives "< 500m" as id and label.
                String text = String.format(Locale.getDefault(), "< %dm", (Integer) it);
                return new FilterOption(text, text, it);
            }
            default: {
                // Every kind other than 17, 18 and 20 reaches this branch, including 21 to 23.
                DCFilterBaseModel model = (DCFilterBaseModel) it;
                return new FilterOption(String.valueOf(model.getId()), model.getName(), model);
            }
        }
    }
}
