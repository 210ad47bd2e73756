package asia.diningcity.android.global;

/** Kinds of item a collection holds. */
public enum DCCollectionItemType {
    Restaurant("Restaurant");

    private final String mValue;

    DCCollectionItemType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
