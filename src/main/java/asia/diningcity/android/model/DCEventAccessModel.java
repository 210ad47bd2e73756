/*
 * Pairs an event id with an access code. Both are strings with getters and setters, so the app can
 * fill them or they can be read from JSON.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventAccessModel {
    @SerializedName("access_code")
    private String accessCode;
    @SerializedName("id")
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
