/*
 * Parses a 403 response body into a list of attributes, each with its own list of messages, so a
 * text is reached as getAttributes().get(i).getMessages().get(j).getMessage().
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCForbiddenResponseModel {
    @SerializedName("attributes")
    private List<Attribute> attributes;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    /** One refused attribute of a 403 body, with the messages the server gives for it. */
    public static class Attribute {
        @SerializedName("messages")
        private List<Message> messages;

        public List<Message> getMessages() {
            return messages;
        }
    }

    /**
     * One element of an attribute's messages list, holding a single text.
     */
    public static class Message {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
