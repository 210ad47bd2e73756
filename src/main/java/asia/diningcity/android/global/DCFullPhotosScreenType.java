/*
 * Three plain constants, restaurant, eventMenu and deal, with no attached values.
 */
package asia.diningcity.android.global;

public enum DCFullPhotosScreenType {
    restaurant,
    eventMenu,
    deal
}
