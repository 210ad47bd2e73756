/*
 * Holds one entry of a collection: an id, a target with its ListingType2 target type, and selected
 * and opened flags that the app can toggle.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.ListingType2;

public class DCCollectionItemModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("selected")
    private Boolean selected = false;
    /**
     * Declared as Object, so Gson's default handling fills it with generic values, such as a map
     * for a JSON object, a list for an array or a Double for a number.
     */
    @SerializedName("target")
    private Object target;
    @SerializedName("target_type")
    private ListingType2 targetType;
    @SerializedName("opened")
    private Boolean opened = false;

    public Integer getId() {
        return id;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Object getTarget() {
        return target;
    }

    public ListingType2 getTargetType() {
        return targetType;
    }

    public Boolean isOpened() {
        return opened;
    }

    public void setOpened(Boolean opened) {
        this.opened = opened;
    }
}
