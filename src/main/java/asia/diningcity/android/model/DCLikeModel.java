package asia.diningcity.android.model;

/** One entry of the member's favourites or wish list. */
public class DCLikeModel {
}
