/*
 * Gson data holder for one access-code entry. Each private field is filled from the JSON key named
 * in its @SerializedName annotation and exposed through a plain getter and setter, with no
 * validation or derived values. Keys missing from the JSON leave their field null, the Boolean
 * flags included, so null must be handled apart from false. Times, links and follow-up codes are
 * all kept as the raw strings received.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCAccessCodeModel {
    /**
     * Gson writes this and every other field directly by reflection, not through the setters, so
     * adding logic to a setter would not affect parsed instances.
     */
    @SerializedName("button_text")
    private String buttonText;
    /**
     * Kept as the server's string; nothing in this class parses it into a date or compares it with
     * openAt.
     */
    @SerializedName("close_at")
    private String closeAt;
    @SerializedName("code")
    private String code;
    @SerializedName("deeplink_url")
    private String deeplinkUrl;
    @SerializedName("desc")
    private String desc;
    /**
     * Null when the reply carries no error_msg key; the class does not tie it to any other field.
     */
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Boxed Boolean: an absent for_app key leaves null, which is different from an explicit false.
     */
    @SerializedName("for_app")
    private Boolean forApp;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * input_first and input_second are separate strings; the model neither joins nor checks them.
     */
    @SerializedName("input_first")
    private String inputFirst;
    @SerializedName("input_second")
    private String inputSecond;
    /**
     * The field is named isBank but its accessors are getIsBank and setIsBank, so the JSON key is
     * what links it to the server.
     */
    @SerializedName("is_bank")
    private Boolean isBank;
    @SerializedName("list_desc")
    private String listDesc;
    @SerializedName("list_link")
    private String listLink;
    @SerializedName("list_title")
    private String listTitle;
    /**
     * needAuth, needNextButton and needSkipButton are independent flags; no code here makes one
     * imply another.
     */
    @SerializedName("need_auth")
    private Boolean needAuth;
    @SerializedName("need_next_button")
    private Boolean needNextButton;
    @SerializedName("need_skip_button")
    private Boolean needSkipButton;
    /**
     * next_access_code and skip_access_code hold plain strings, not nested DCAccessCodeModel
     * objects.
     */
    @SerializedName("next_access_code")
    private String nextAccessCode;
    @SerializedName("open_at")
    private String openAt;
    @SerializedName("opened")
    private Boolean opened;
    @SerializedName("redirect_link")
    private String redirectLink;
    @SerializedName("required")
    private Boolean required;
    @SerializedName("share_content")
    private String shareContent;
    @SerializedName("share_link")
    private String shareLink;
    @SerializedName("share_title")
    private String shareTitle;
    /**
     * Typed String, so its text is compared rather than tested as a Boolean.
     */
    @SerializedName("show_to_restaurant")
    private String showToRestaurant;
    @SerializedName("skip_access_code")
    private String skipAccessCode;
    @SerializedName("title")
    private String title;
    @SerializedName("tracking_code")
    private String trackingCode;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCloseAt() {
        return closeAt;
    }

    public void setCloseAt(String closeAt) {
        this.closeAt = closeAt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the raw Boolean, so unboxing the result into a boolean throws NullPointerException
     * when for_app was absent.
     */
    public Boolean getForApp() {
        return forApp;
    }

    public void setForApp(Boolean forApp) {
        this.forApp = forApp;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInputFirst() {
        return inputFirst;
    }

    public void setInputFirst(String inputFirst) {
        this.inputFirst = inputFirst;
    }

    public String getInputSecond() {
        return inputSecond;
    }

    public void setInputSecond(String inputSecond) {
        this.inputSecond = inputSecond;
    }

    public Boolean getIsBank() {
        return isBank;
    }

    public void setIsBank(Boolean isBank) {
        this.isBank = isBank;
    }

    public String getListDesc() {
        return listDesc;
    }

    public void setListDesc(String listDesc) {
        this.listDesc = listDesc;
    }

    public String getListLink() {
        return listLink;
    }

    public void setListLink(String listLink) {
        this.listLink = listLink;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    /**
     * Same null rule as getForApp: test for null, or compare with Boolean.TRUE, before using the
     * value in a condition.
     */
    public Boolean getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(Boolean needAuth) {
        this.needAuth = needAuth;
    }

    public Boolean getNeedNextButton() {
        return needNextButton;
    }

    public void setNeedNextButton(Boolean needNextButton) {
        this.needNextButton = needNextButton;
    }

    public Boolean getNeedSkipButton() {
        return needSkipButton;
    }

    public void setNeedSkipButton(Boolean needSkipButton) {
        this.needSkipButton = needSkipButton;
    }

    public String getNextAccessCode() {
        return nextAccessCode;
    }

    public void setNextAccessCode(String nextAccessCode) {
        this.nextAccessCode = nextAccessCode;
    }

    public String getOpenAt() {
        return openAt;
    }

    public void setOpenAt(String openAt) {
        this.openAt = openAt;
    }

    /**
     * opened is null when the key is missing, and that null is independent of openAt and closeAt.
     */
    public Boolean getOpened() {
        return opened;
    }

    public void setOpened(Boolean opened) {
        this.opened = opened;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }

    /**
     * A null result means the reply did not say; the class supplies no default of false.
     */
    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShowToRestaurant() {
        return showToRestaurant;
    }

    public void setShowToRestaurant(String showToRestaurant) {
        this.showToRestaurant = showToRestaurant;
    }

    public String getSkipAccessCode() {
        return skipAccessCode;
    }

    public void setSkipAccessCode(String skipAccessCode) {
        this.skipAccessCode = skipAccessCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The tracking code is passed through unchanged; no formatting or trimming happens here.
     */
    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

}
