/*
 * Selectable filter option holding an id, name, directory name, restaurant count and a selected
 * flag. copy() yields a separate instance whose fields can be reassigned without affecting the
 * source. equals(DCFilterBaseModel) compares two options field by field, with lenient handling of
 * some nulls.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCFilterBaseModel {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("dir_name")
    public String dirName;
    @SerializedName("restaurants_count")
    public Integer restaurantsCount;
    public Boolean selected = false;

    public DCFilterBaseModel() {
    }

    public DCFilterBaseModel(Integer id, String name, String dirName, Integer restaurantsCount, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.dirName = dirName;
        this.restaurantsCount = restaurantsCount;
        this.selected = isSelected;
    }


    /**
     * Shallow copy; every field is a String or immutable wrapper, so the copy is independent of
     * the source.
     */
    public DCFilterBaseModel copy() {
        DCFilterBaseModel modelCopy = new DCFilterBaseModel();
        modelCopy.id = this.id;
        modelCopy.name = this.name;
        modelCopy.dirName = this.dirName;
        modelCopy.restaurantsCount = this.restaurantsCount;
        modelCopy.selected = this.selected;

        return modelCopy;
    }

    /**
     * Overloads, not overrides, Object.equals, so collections calling equals(Object) skip it.
     * Throws NullPointerException if model, or this id or name, is null; a null dirName or
     * restaurantsCount on either side counts as equal; selected is compared by reference, which
     * works for autoboxed values as they share Boolean.TRUE and FALSE.
     */
    public boolean equals(DCFilterBaseModel model) {
        if (!id.equals(model.id)) return false;
        if (!name.equals(model.name)) return false;
        if (dirName != null && model.dirName != null && !dirName.equals(model.dirName)) return false;
        if (restaurantsCount != null && model.restaurantsCount != null && !restaurantsCount.equals(model.restaurantsCount))
            return false;
        if (selected != model.selected) return false;
        return true;
    }

    public String getDirName() {
        return dirName;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRestaurantsCount() {
        return restaurantsCount;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRestaurantsCount(Integer restaurantsCount) {
        this.restaurantsCount = restaurantsCount;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
