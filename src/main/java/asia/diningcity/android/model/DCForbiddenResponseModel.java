package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCForbiddenResponseModel {
    @b("attributes")
    private List<Attribute> attributes;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    /** One refused attribute of a 403 body, with the messages the server gives for it. */
    public static class Attribute {
        @b("messages")
        private List<Message> messages;

        public List<Message> getMessages() {
            return messages;
        }
    }

    public static class Message {
        @b("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
