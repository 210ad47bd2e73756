/*
 * Identifies a share source by id and name, with a type parsed into the ShareTargetType enum. Gson
 * leaves type null when the JSON value matches no enum constant. id and type can be changed
 * afterwards through their setters.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.ShareTargetType;

public class DCSourceModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private ShareTargetType type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public ShareTargetType getType() {
        return type;
    }

    public void setType(ShareTargetType type) {
        this.type = type;
    }
}
