/*
 * Holds one in-app message: its id, creation time as a string, read flag, displayed content and a
 * link object. Content nests an optional banner with text and an image URL, so the image is
 * reached through getContent().getBanner().getImageUrl(), where any step can be null when its key
 * is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMemberInnerMsgModel {
    @SerializedName("content")
    private Content content;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("msg")
    private Msg msg;
    /**
     * Boxed, so a missing read key leaves null, which is neither true nor false.
     */
    @SerializedName("read")
    private Boolean read;

    public Content getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Msg getMsg() {
        return msg;
    }

    public Boolean getRead() {
        return read;
    }

    /**
     * The only mutable field, so marking a message read updates it in place without parsing it
     * again.
     */
    public void setRead(Boolean read) {
        this.read = read;
    }

    /** What the message shows: title, body text, an optional banner and the action it offers. */
    public static class Content {
        @SerializedName("title")
        private String title;
        @SerializedName("msg")
        private String msg;
        @SerializedName("action")
        private String action;
        @SerializedName("banner")
        private Banner banner;

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getAction() {
            return action;
        }

        public Banner getBanner() {
            return banner;
        }
    }

    /**
     * Declared directly in the outer class rather than inside Content, yet it is the type of
     * Content's banner field.
     */
    public static class Banner {
        @SerializedName("text")
        private String text;
        @SerializedName("image_url")
        private String imageUrl;

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /** Where a tap on the message leads. */
    public static class Msg {
        @SerializedName("link")
        private String link;

        public String getLink() {
            return link;
        }
    }
}
