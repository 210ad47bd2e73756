package app.enums;

public enum ShareContentType {
    @S4.b("link")
    link("link"),
    @S4.b("body")
    body("body"),
    @S4.b("access_code")
    accessCode("access_code"),
    @S4.b("ranking")
    ranking("ranking"),
    @S4.b("invite_code")
    inviteCode("invite_code"),
    none("none");

    private String mValue;

    ShareContentType(String mValue) {
        this.mValue = mValue;
    }

    /**
     * Case-insensitive match on the snake_case value; null or unknown ids give none, the only
     * constant declared without the annotation.
     */
    public static ShareContentType fromId(String id) {
        for (ShareContentType value : ShareContentType.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        return none;
    }

    public String id() {
        return mValue;
    }

}
