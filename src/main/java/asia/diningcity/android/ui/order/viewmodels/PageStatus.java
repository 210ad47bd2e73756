/*
 * Display statuses of an order, each holding its id string. The SerializedName values tell Gson
 * which JSON string maps to which constant. initial has no SerializedName, so Gson uses the
 * constant name, which is the same text.
 */
package asia.diningcity.android.ui.order.viewmodels;

import com.google.gson.annotations.SerializedName;

public enum PageStatus {
    @SerializedName("pending") pending("pending"),
    @SerializedName("successful") successful("successful"),
    @SerializedName("refunding") refunding("refunding"),
    @SerializedName("refunded") refunded("refunded"),
    @SerializedName("redeemed") redeemed("redeemed"),
    @SerializedName("closed") closed("closed"),
    @SerializedName("expired") expired("expired"),
    initial("initial");

    private String mValue;

    PageStatus(String value) {
        this.mValue = value;
    }

    public String id() {
        return this.mValue;
    }

    /**
     * Matching ignores case; an unknown or null id gives initial.
     */
    public static PageStatus fromId(String id) {
        for (PageStatus pageStatus : PageStatus.values()) {
            if (pageStatus.id().equalsIgnoreCase(id)) {
                return pageStatus;
            }
        }
        return initial;
    }
}
