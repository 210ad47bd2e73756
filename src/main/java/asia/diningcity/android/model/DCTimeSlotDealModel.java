package asia.diningcity.android.model;

/** One deal offered at a time slot. */
public class DCTimeSlotDealModel {
}
