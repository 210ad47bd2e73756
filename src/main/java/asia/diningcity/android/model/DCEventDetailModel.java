/*
 * Holds the details of one event as read from JSON with Gson, which fills each field from the key
 * named in its SerializedName annotation. Apart from the two accessor pairs that share one field,
 * each getter returns its field and each setter overwrites it, with no checks or derived values,
 * so any meaning of the flags and text is applied by callers.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build this through the implicit no-argument constructor; a key absent from the JSON
 * leaves its boolean false and its String null, so callers should expect null text.
 */
public class DCEventDetailModel {
    @SerializedName("opened")
    private boolean opened;
    /**
     * Read and written by both isIsBank/setIsBank and isBank/setBank, so a change through either
     * pair is seen by the other.
     */
    @SerializedName("is_bank")
    private boolean isBank;
    @SerializedName("list_link")
    private String listLink;
    @SerializedName("desc")
    private String desc;
    @SerializedName("code")
    private String code;
    @SerializedName("required")
    private boolean required;
    @SerializedName("list_desc")
    private String listDesc;
    @SerializedName("list_title")
    private String listTitle;
    @SerializedName("for_app")
    private boolean forApp;
    @SerializedName("need_auth")
    private boolean needAuth;
    /**
     * Kept as the raw String from the JSON, unlike the boolean flags around it.
     */
    @SerializedName("show_to_restaurant")
    private String showToRestaurant;
    /**
     * Open and close times are kept as unparsed strings; any date format or comparison is left to
     * the caller.
     */
    @SerializedName("open_at")
    private String openAt;
    @SerializedName("title")
    private String title;
    @SerializedName("close_at")
    private String closeAt;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_content")
    private String shareContent;
    @SerializedName("share_link")
    private String shareLink;
    /**
     * Package-private unlike the other fields, but Gson reads and writes fields by reflection, so
     * the booking_end key is still mapped.
     */
    @SerializedName("booking_end")
    String bookingEnd;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * Returns the same value as isBank(); either accessor may be used.
     */
    public boolean isIsBank() {
        return isBank;
    }

    public void setIsBank(boolean isBank) {
        this.isBank = isBank;
    }

    public String getListLink() {
        return listLink;
    }

    public void setListLink(String listLink) {
        this.listLink = listLink;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getListDesc() {
        return listDesc;
    }

    public void setListDesc(String listDesc) {
        this.listDesc = listDesc;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public boolean isForApp() {
        return forApp;
    }

    public void setForApp(boolean forApp) {
        this.forApp = forApp;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public String getShowToRestaurant() {
        return showToRestaurant;
    }

    public void setShowToRestaurant(String showToRestaurant) {
        this.showToRestaurant = showToRestaurant;
    }

    public String getOpenAt() {
        return openAt;
    }

    public void setOpenAt(String openAt) {
        this.openAt = openAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCloseAt() {
        return closeAt;
    }

    public void setCloseAt(String closeAt) {
        this.closeAt = closeAt;
    }

    public boolean isBank() {
        return isBank;
    }

    /**
     * Assigns through the bare field name, which works because the parameter is named bank rather
     * than isBank.
     */
    public void setBank(boolean bank) {
        isBank = bank;
    }

    public String getBookingEnd() {
        return bookingEnd;
    }

    public void setBookingEnd(String bookingEnd) {
        this.bookingEnd = bookingEnd;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Returned exactly as received; no URL check or encoding is done here.
     */
    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
