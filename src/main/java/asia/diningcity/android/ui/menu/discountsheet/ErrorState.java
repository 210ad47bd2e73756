/*
 * UI state of kind error; it carries no data.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public class ErrorState extends UiState {
    @Override
    public final StateKind getState() {
        return StateKind.error;
    }
}
