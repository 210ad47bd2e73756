/*
 * A view state whose reported state is whatever value the caller assigns.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public class StatusViewState extends ViewState {

    public VoucherState state;

    @Override
    public final VoucherState getState() {
        return state;
    }
}
