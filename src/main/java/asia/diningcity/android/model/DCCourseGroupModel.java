package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCCourseGroupModel {
    @b("courses")
    private List<DCMenuModel> courses;
    @b("meal_type_humanize")
    private String mealTypeHumanize;
    @b("name")
    private String name;
    @b("subs")
    private List<DCMenuModel> subs;
    @b("title")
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
