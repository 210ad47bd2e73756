package asia.diningcity.android.model;

import S4.b;

public class DCJustificationModel {
    @b("notification")
    private String notification;

    public String getNotification() {
        return notification;
    }
}
