/*
 * A view state that always reports error and carries the message to show.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public class ErrorViewState extends ViewState {

    public String message;

    @Override
    public final VoucherState getState() {
        return VoucherState.error;
    }
}
