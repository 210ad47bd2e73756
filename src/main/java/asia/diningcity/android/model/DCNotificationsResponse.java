/*
 * Holds one page of notifications together with the total page count, so a caller can tell whether
 * to ask for more.
 */
package asia.diningcity.android.model;

import java.util.List;

public class DCNotificationsResponse {

    List<DCNotificationModel> notifications;
    /**
     * Boxed, so it stays null if the source never sets it.
     */
    Integer totalPages;

    public List<DCNotificationModel> getNotifications() {
        return notifications;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setNotifications(List<DCNotificationModel> notifications) {
        this.notifications = notifications;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
