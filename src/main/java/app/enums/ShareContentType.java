/*
 * Kinds of shared content. Each constant but `none` has a Gson `SerializedName` equal to its id.
 * `fromId` resolves snake_case ids ignoring case, so "ACCESS_CODE" gives `accessCode`.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum ShareContentType {
    @SerializedName("link")
    link("link"),
    @SerializedName("body")
    body("body"),
    @SerializedName("access_code")
    accessCode("access_code"),
    @SerializedName("ranking")
    ranking("ranking"),
    @SerializedName("invite_code")
    inviteCode("invite_code"),
    none("none");

    private String mValue;

    ShareContentType(String mValue) {
        this.mValue = mValue;
    }

    public static ShareContentType fromId(String id) {
        for (ShareContentType value : ShareContentType.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unknown or null ids give `none`.
        return none;
    }

    public String id() {
        return mValue;
    }

}
