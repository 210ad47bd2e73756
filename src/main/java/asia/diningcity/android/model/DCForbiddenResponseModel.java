package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCForbiddenResponseModel {
    @b("attributes")
    private List<?> attributes;

    public List<?> getAttributes() {
        return attributes;
    }
}
