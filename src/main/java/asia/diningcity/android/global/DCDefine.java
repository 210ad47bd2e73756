package asia.diningcity.android.global;

/** App-wide constants. */
public class DCDefine {
    /** Region used when none is selected (the same id SignUpRepository falls back to). */
    public static final int shanghaiId = 31;

    /** Lists show one advertisement after each block of this many items. */
    public static final int itemsNumForAdvertisement = 5;

    /** A seat count at or above this is a group booking. */
    public static final int groupBookingThreshold = 8;
}
