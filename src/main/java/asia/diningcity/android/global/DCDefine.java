package asia.diningcity.android.global;

/**
 * Fixed numbers shared by the lists and the booking form: an advertisement follows every
 * itemsNumForAdvertisement items, groupBookingThreshold seats turn a booking into a group request,
 * and shanghaiId is the region used when none is chosen.
 */
public class DCDefine {
    public static final int itemsNumForAdvertisement = 5;
    public static final Integer groupBookingThreshold = 8;
    public static final Integer shanghaiId = 1;
}
