package asia.diningcity.android.model;

import S4.b;

public class DCMemberInnerMsgModel {
    @b("content")
    private String content;
    @b("created_at")
    private String createdAt;
    @b("id")
    private Integer id;
    @b("msg")
    private String msg;
    @b("read")
    private Boolean read;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }
}
