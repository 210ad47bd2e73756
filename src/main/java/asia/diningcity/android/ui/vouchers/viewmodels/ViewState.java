/*
 * Base for values published through VoucherViewModel's live state, each exposing a VoucherState.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public abstract class ViewState {

    public abstract VoucherState getState();
}
