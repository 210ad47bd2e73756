/*
 * The states a ViewState can report; redemption code here sets processing, success and error.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public enum VoucherState {
    ready, focusing, inputting, processing, error, success
}
