package asia.diningcity.android.model;

import S4.b;

public class DCReservationTermsModel {
    @b("checkbox")
    private String checkbox;
    @b("checked")
    private Boolean checked;
    @b("key")
    private String key;
    @b("required")
    private Boolean required;
    @b("tips")
    private String tips;
    @b("title")
    private String title;

    public String getCheckbox() {
        return checkbox;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }
}
