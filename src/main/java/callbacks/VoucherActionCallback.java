package callbacks;

import java.util.ArrayList;

/** Actions in the voucher picker: cancel, a voucher code typed in, or the vouchers chosen. */
public interface VoucherActionCallback {
    void onCancelClicked();

    void onCodeEntered(String code);

    void onVouchersApplied(ArrayList vouchers);
}
