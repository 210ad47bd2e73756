/*
 * Kinds of time-discount sheet state: a loaded result or an error.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public enum DCTimeDiscountSheetStateType {
    ready,
    error
}
