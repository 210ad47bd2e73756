/*
 * Holds seven image strings for an event ranking page as a plain Gson bean. Each private field is
 * filled from the JSON key named in its @SerializedName, and every field has a matching getter and
 * setter with no checks. Any key missing from the JSON leaves its field null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventRankingImagesModel {

    /**
     * The serialized names equal the field names, so a field can be renamed without breaking JSON
     * mapping as long as its annotation is left unchanged.
     */
    @SerializedName("banner")
    private String banner;
    @SerializedName("contentBlock")
    private String contentBlock;
    @SerializedName("prize")
    private String prize;
    @SerializedName("inviteNow")
    private String inviteNow;
    @SerializedName("copyCode")
    private String copyCode;
    @SerializedName("login")
    private String login;
    @SerializedName("momentShare")
    private String momentShare;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getContentBlock() {
        return contentBlock;
    }

    public void setContentBlock(String contentBlock) {
        this.contentBlock = contentBlock;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getInviteNow() {
        return inviteNow;
    }

    public void setInviteNow(String inviteNow) {
        this.inviteNow = inviteNow;
    }

    public String getCopyCode() {
        return copyCode;
    }

    public void setCopyCode(String copyCode) {
        this.copyCode = copyCode;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMomentShare() {
        return momentShare;
    }

    public void setMomentShare(String momentShare) {
        this.momentShare = momentShare;
    }
}
