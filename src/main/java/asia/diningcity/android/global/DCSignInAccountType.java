/*
 * Maps sign-in and account flows to string keys. fromId compares ignoring case, so "EMAIL" yields
 * email, and any null or unmatched key falls back to wechat instead of failing.
 */
package asia.diningcity.android.global;

public enum DCSignInAccountType {
    wechat("wechat"),
    facebook("facebook"),
    apple("apple"),
    mobile("mobile"),
    email("email"),
    forgotPassword("forgotPassword"),
    updateAccount("updateAccount"),
    accountSettings("accountSettings"),
    deleteAccount("deleteAccount");

    private String mValue;

    DCSignInAccountType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    public static DCSignInAccountType fromId(String id) {
        for(DCSignInAccountType type: DCSignInAccountType.values())
            if(type.mValue.equalsIgnoreCase(id))
                return type;
        return DCSignInAccountType.wechat;
    }
}
