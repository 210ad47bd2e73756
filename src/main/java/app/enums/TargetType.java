/*
 * Maps target-kind strings, capitalized as in the Gson names, to constants.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum TargetType {
    @SerializedName(value="Review") review("Review"),
    @SerializedName(value="Member") member("Member");

    private String mValue;

    TargetType(String str) {
        mValue = str;
    }

    /**
     * Matching is case-sensitive with review as the fallback, so lowercase "member" returns
     * review, not member.
     */
    public static TargetType fromId(String str) {
        for (TargetType targetType : values()) {
            if (targetType.mValue.equals(str)) {
                return targetType;
            }
        }
        return review;
    }

    public String id() {
        return mValue;
    }
}
