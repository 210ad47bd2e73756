package app.enums;

public enum MerchantStatus {
    @S4.b(value="0") inactive(0),
    @S4.b(value="1") premium(1),
    @S4.b(value="2") light(2),
    @S4.b(value="3") free(3),
    @S4.b(value="4") premierPlus(4),
    @S4.b(value="5") closed(5),
    @S4.b(value="6") temporarilyClosed(6),
    @S4.b(value="7") moved(7),
    @S4.b(value="8") basic(8);

    private int mValue;

    MerchantStatus(int i) {
        mValue = i;
    }

    /**
     * An unknown id falls back to inactive, so it reads the same as id 0.
     */
    public static MerchantStatus fromId(int i) {
        for (MerchantStatus merchantStatus : values()) {
            if (merchantStatus.mValue == i) {
                return merchantStatus;
            }
        }
        return inactive;
    }

    public int id() {
        return mValue;
    }
}
