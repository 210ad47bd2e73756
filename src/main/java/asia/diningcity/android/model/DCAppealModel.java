package asia.diningcity.android.model;

import S4.b;

public class DCAppealModel {
    @b("description")
    private String description;
    @b("id")
    private int id;
    @b("image")
    private String image;
    @b("reason")
    private String reason;
    @b("status")
    private String status;
    @b("status_humanize")
    private String statusHumanize;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusHumanize() {
        return statusHumanize;
    }
}
