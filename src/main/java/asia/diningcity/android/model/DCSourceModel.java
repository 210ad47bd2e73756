package asia.diningcity.android.model;

import S4.b;
import app.enums.ShareTargetType;

public class DCSourceModel {
    @b("id")
    private Integer id;
    @b("name")
    private String name;
    @b("type")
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
