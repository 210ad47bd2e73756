package asia.diningcity.android.model;

import S4.b;

public class DCMemberInnerMsgModel {
    @b("content")
    private Content content;
    @b("created_at")
    private String createdAt;
    @b("id")
    private Integer id;
    @b("msg")
    private Msg msg;
    @b("read")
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

    public void setRead(Boolean read) {
        this.read = read;
    }

    /** What the message shows: title, body text, an optional banner and the action it offers. */
    public static class Content {
        @b("title")
        private String title;
        @b("msg")
        private String msg;
        @b("action")
        private String action;
        @b("banner")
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

    public static class Banner {
        @b("text")
        private String text;
        @b("image_url")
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
        @b("link")
        private String link;

        public String getLink() {
            return link;
        }
    }
}
