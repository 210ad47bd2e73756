/*
 * Represents one reservation term the user can tick, with a title, tips text, a checkbox label, a
 * key, and flags for whether it is required and whether it is checked. Only checked is writable,
 * so the tick state lives on this object while every other field stays as parsed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCReservationTermsModel {
    @SerializedName("checkbox")
    private String checkbox;
    @SerializedName("checked")
    private Boolean checked;
    @SerializedName("key")
    private String key;
    @SerializedName("required")
    private Boolean required;
    @SerializedName("tips")
    private String tips;
    @SerializedName("title")
    private String title;

    public String getCheckbox() {
        return checkbox;
    }

    public Boolean getChecked() {
        return checked;
    }

    /**
     * This is a boxed Boolean, so null is possible, and callers that test it must handle null.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }
}
