/*
 * Base for the sheet states; getState tells observers which subclass to cast to.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public abstract class UiState {
    public abstract StateKind getState();
}
