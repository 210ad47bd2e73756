package asia.diningcity.android.model;

import S4.b;

public class DCEventAccessModel {
    @b("access_code")
    private String accessCode;
    @b("id")
    private String id;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
