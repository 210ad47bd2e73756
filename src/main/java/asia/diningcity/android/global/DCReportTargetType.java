/*
 * Pairs review and member with capitalized strings used by Gson through @SerializedName and by
 * fromId.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCReportTargetType {
    @SerializedName("Review")review("Review"),
    @SerializedName("Member")member("Member");

    private String mValue;

    DCReportTargetType(String value) {
        this.mValue = value;
    }

    public String id(){
        return mValue;
    }

    /**
     * Uses case-sensitive equals, so only "Member" gives member; "member" does not match and falls
     * back to review, as does null.
     */
    public static DCReportTargetType fromId(String value){
        for (DCReportTargetType type : values()){
            if (type.mValue.equals(value)){
                return type;
            }
        }

        return review;
    }
}
