/*
 * Pairs a suggested filter item, parsed as a DCTagModel, with its category read from
 * "suggestionable_type". Gson maps that JSON string onto a FilterCategory constant and leaves the
 * field null when the string matches no constant.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.FilterCategory;

public class DCSuggestedFilterModel {
    private DCTagModel suggestionable;
    @SerializedName("suggestionable_type")
    private FilterCategory suggestionableType;

    public DCTagModel getSuggestionable() {
        return suggestionable;
    }

    public FilterCategory getSuggestionableType() {
        return suggestionableType;
    }

    public void setSuggestionable(DCTagModel suggestionable) {
        this.suggestionable = suggestionable;
    }

    public void setSuggestionableType(FilterCategory suggestionableType) {
        this.suggestionableType = suggestionableType;
    }
}
