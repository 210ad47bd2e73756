package callbacks;

import asia.diningcity.android.model.DCVoucherModel;

/** Taps on a voucher row: the voucher, its description text, or the deal it belongs to. */
public interface VoucherActionCallbacks {
    void onVoucherClick(DCVoucherModel voucher);

    void onDescriptionClick(String description);

    void onDealClick(Integer dealId);
}
