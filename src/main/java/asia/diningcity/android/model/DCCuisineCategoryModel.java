/*
 * Models a cuisine category holding its list of cuisines, a count and a highlighted flag. copy
 * duplicates the category, copying each cuisine through its own copy().
 * equals(DCCuisineCategoryModel) compares categories field by field, and getSelected reports
 * whether any cuisine in the list is selected.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DCCuisineCategoryModel {
    private int id;
    private String name;
    @SerializedName("cuisines_count")
    private int cuisinesCount;
    private List<DCCuisineModel>cuisines;
    private boolean highlighted;

    public DCCuisineCategoryModel copy(){
        DCCuisineCategoryModel cuisineCategoryModel = new DCCuisineCategoryModel();
        cuisineCategoryModel.id = id;
        cuisineCategoryModel.name = name;
        cuisineCategoryModel.cuisinesCount = cuisinesCount;
        cuisineCategoryModel.cuisines = new ArrayList<>();
        // Requires cuisines to be non-null; a null list throws NullPointerException here.
        for(DCCuisineModel cuisineModel : cuisines) {
            cuisineCategoryModel.cuisines.add(cuisineModel.copy());
        }
        cuisineCategoryModel.highlighted = highlighted;
        return cuisineCategoryModel;
    }

    /**
     * Overloads rather than overrides Object.equals, so collections calling equals(Object) never
     * reach it. A null argument throws NullPointerException. name is compared only when both sides
     * are non-null, so null and "Thai" count as equal, and highlighted is never compared.
     */
    public boolean equals(DCCuisineCategoryModel cc) {
        if (id != cc.id) {
            return false;
        }
        if (this.name != null && cc.name != null) {
            if (!name.equals(cc.name)) {
                return false;
            }
        }
        if (this.cuisinesCount != cc.cuisinesCount) {
            return false;
        }
        // Two null lists count as equal only after id, name and count have already matched.
        if (this.cuisines == null && cc.cuisines == null) {
            return true;
        }
        if (this.cuisines == null || cc.cuisines == null) {
            return false;
        }
        if (this.cuisines.size() != cc.cuisines.size()) {
            return false;
        }
        // Compares cuisines position by position, so the same cuisines in a different order make
        // the categories unequal.
        for (int i = 0; i < this.cuisines.size(); i++) {
            if (!this.cuisines.get(i).equals(cc.cuisines.get(i))) {
                return false;
            }
        }
        return true;
    }

    public List<DCCuisineModel> getCuisines() {
        return cuisines;
    }

    public int getCuisinesCount() {
        return cuisinesCount;
    }

    public int getId() {
        return id;
    }

   public String getName() {
        return name;
    }


    /**
     * Stops at the first selected cuisine; an empty list gives false and a null list throws
     * NullPointerException.
     */
    public boolean getSelected() {
        for(DCCuisineModel cuisineModel : cuisines)   {
            if(cuisineModel.getSelected())  return true;
        }
        return false;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setCuisines(List<DCCuisineModel> cuisines) {
        this.cuisines = cuisines;
    }

    public void setCuisinesCount(int cuisinesCount) {
        this.cuisinesCount = cuisinesCount;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
