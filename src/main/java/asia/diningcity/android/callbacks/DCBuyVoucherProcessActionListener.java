/*
 * Two parameterless callbacks for the use-now and cancel buttons of a voucher purchase.
 */
package asia.diningcity.android.callbacks;

public interface DCBuyVoucherProcessActionListener {
    void onBuyVoucherUseNowButtonClicked();
    void onBuyVoucherCancelButtonClicked();
}
