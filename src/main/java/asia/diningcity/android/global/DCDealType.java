package asia.diningcity.android.global;

/** Kinds of deal list, and the item type of a collection entry that is a restaurant. */
public enum DCDealType {
    newest("newest"),
    popular("popular"),
    restaurant("restaurant"),
    festival("festival");

    private final String mValue;

    DCDealType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
