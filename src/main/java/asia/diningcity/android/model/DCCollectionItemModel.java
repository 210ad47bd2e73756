package asia.diningcity.android.model;

import S4.b;
import app.enums.ListingType2;

public class DCCollectionItemModel {
    @b("id")
    private Integer id;
    @b("selected")
    private Boolean selected = false;
    @b("target")
    private Object target;
    @b("target_type")
    private ListingType2 targetType;
    @b("opened")
    private Boolean opened = false;

    public Integer getId() {
        return id;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Object getTarget() {
        return target;
    }

    public ListingType2 getTargetType() {
        return targetType;
    }

    public Boolean isOpened() {
        return opened;
    }

    public void setOpened(Boolean opened) {
        this.opened = opened;
    }
}
