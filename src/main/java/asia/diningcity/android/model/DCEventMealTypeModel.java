package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import asia.diningcity.android.data.FilterOption;

/** One meal type offered by an event's filters. */
public class DCEventMealTypeModel {

    @SerializedName("name")
    private String name;

    /** Names the meal type, e.g. "lunch"; the filter picks its icon by it. */
    @SerializedName("key")
    private String key;

    /** The option is keyed by the meal type's key and shows its name. */
    public FilterOption asFilterOption() {
        return new FilterOption(key, name, this);
    }
}
