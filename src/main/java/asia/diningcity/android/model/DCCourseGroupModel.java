/*
 * Groups menu entries under a name and a title. Courses and subs are both lists of DCMenuModel,
 * kept apart as the JSON sends them, with a humanized meal type for display.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCCourseGroupModel {
    @SerializedName("courses")
    private List<DCMenuModel> courses;
    @SerializedName("meal_type_humanize")
    private String mealTypeHumanize;
    @SerializedName("name")
    private String name;
    @SerializedName("subs")
    private List<DCMenuModel> subs;
    @SerializedName("title")
    private String title;

    public List<DCMenuModel> getCourses() {
        return courses;
    }

    public String getMealTypeHumanize() {
        return mealTypeHumanize;
    }

    public String getName() {
        return name;
    }

    /**
     * name is the only field with a setter, so it alone can be replaced after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }

    public List<DCMenuModel> getSubs() {
        return subs;
    }

    public String getTitle() {
        return title;
    }
}
