/*
 * Time-discount sheet state carrying an error message; getType reports error so observers know to
 * cast before reading the message.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public class DCTimeDiscountSheetErrorState extends DCTimeDiscountSheetState {
    @Override
    public DCTimeDiscountSheetStateType getType() {
        return DCTimeDiscountSheetStateType.error;
    }

    private final String error;

    public DCTimeDiscountSheetErrorState(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
