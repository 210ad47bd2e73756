package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCSponsorCategoryModel {
    @b("name")
    private String name;
    @b("sponsors")
    private List<DCSponsorModel> sponsors;

    public String getName() {
        return name;
    }

    public List<DCSponsorModel> getSponsors() {
        return sponsors;
    }
}
