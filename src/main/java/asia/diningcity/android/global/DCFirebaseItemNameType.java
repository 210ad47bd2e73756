package asia.diningcity.android.global;

/** Item names sent with analytics events. */
public enum DCFirebaseItemNameType {
    login("login"),
    screenLogin("screen_login"),
    signUp("sign_up"),
    socialLogin("social_login"),
    tapCancel("tap_cancel"),
    tapGroupBooking("tap_group_booking"),
    tapGroupRequest("tap_group_request"),
    tapSearchSuggestion("tap_search_suggestion"),
    whereToCrash("where_to_crash");

    private final String mValue;

    DCFirebaseItemNameType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
