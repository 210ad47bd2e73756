/*
 * Maps the account-type strings found in JSON and lookups to constants. Gson reads the annotated
 * names, and fromId matches them ignoring case.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum AccountType {
    @SerializedName(value="member") member("member"),
    @SerializedName(value="restaurant") restaurant("restaurant");

    private String mValue;

    AccountType(String str) {
        mValue = str;
    }

    /**
     * Unknown or null input falls back to member, e.g. "Restaurant" gives restaurant but "admin"
     * gives member.
     */
    public static AccountType fromId(String str) {
        for (AccountType accountType : values()) {
            if (accountType.mValue.equalsIgnoreCase(str)) {
                return accountType;
            }
        }
        return member;
    }

    public String id() {
        return mValue;
    }
}
