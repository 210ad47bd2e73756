package asia.diningcity.android.model;

import S4.b;

public class DCNotificationModel {
    @b("created_at")
    private String createdAt;
    @b("message")
    private DCNotificationModel.DCMessageModel message;

    public String getCreatedAt() {
        return createdAt;
    }

    public DCNotificationModel.DCMessageModel getMessage() {
        return message;
    }

    public static class DCMessageModel {
        @b("body")
        private String body;
        @b("title")
        private String title;

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }
}
