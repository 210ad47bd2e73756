package asia.diningcity.android.model;

/** One deal advertisement placement, listed by the deal ads call; shown and flagged as a restaurant ad. */
public class DCDealPlacementModel extends DCRestaurantModel {
}
