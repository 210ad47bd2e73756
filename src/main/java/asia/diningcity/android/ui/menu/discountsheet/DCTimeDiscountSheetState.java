/*
 * Base of the time-discount sheet states; each subclass reports its kind through getType.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public abstract class DCTimeDiscountSheetState {
    public abstract DCTimeDiscountSheetStateType getType();
}
