package asia.diningcity.android.model;

/** The restaurant's account manager, kept with the restaurant as the server sends it. */
public class DCAccountManagerModel {
}
