/*
 * Names the authentication flows by string id, and fromId matches those ids ignoring case.
 */
package app.enums;

public enum AuthMethod {
    wechat("wechat"),
    apple("apple"),
    mobile("mobile"),
    email("email"),
    forgotPassword("forgotPassword"),
    updateAccount("updateAccount"),
    accountSettings("accountSettings"),
    deleteAccount("deleteAccount");

    private String mValue;

    AuthMethod(String str) {
        mValue = str;
    }

    /**
     * Unmatched or null input returns the first constant, e.g. "EMAIL" gives email, while "sms" or
     * null gives the first constant.
     */
    public static AuthMethod fromId(String str) {
        for (AuthMethod authMethod : values()) {
            if (authMethod.mValue.equalsIgnoreCase(str)) {
                return authMethod;
            }
        }
        return wechat;
    }

    public String id() {
        return mValue;
    }
}
