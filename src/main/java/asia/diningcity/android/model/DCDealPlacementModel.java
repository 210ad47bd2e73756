package asia.diningcity.android.model;

/** One deal advertisement placement, listed by the deal ads call. */
public class DCDealPlacementModel {
}
