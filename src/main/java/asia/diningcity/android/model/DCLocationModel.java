package asia.diningcity.android.model;

import S4.b;

public class DCLocationModel {
    @b("name")
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
