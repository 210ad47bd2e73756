/*
 * Observes the fragment's pending-request view model. A voucherUpdated event that carries a
 * DCVoucherModel payload reloads the vouchers and resets the value to null.
 */
package asia.diningcity.android.fragments.vouchers;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.BusEvent;

/** Refreshes the list and clears the event after a voucher is updated */
/* package */ class VoucherUpdatedObserver implements Observer {
    public final DCVouchersFragment fragment;

    public VoucherUpdatedObserver(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Null values, including the reset below, fail this check and return early.
        if (!(value instanceof PendingRequest)) {
            return;
        }

        PendingRequest request = (PendingRequest) value;

        BusEvent updateEvent = request.source;
        if (updateEvent == null) {
            return;
        }

        switch (updateEvent) {
            case voucherUpdated:
                // Other payload types leave the event in place and do not reload.
                if (request.payload instanceof DCVoucherModel) {
                    DCVoucherModel voucherModel = (DCVoucherModel) request.payload;
                    this.fragment.loadVouchers();
                    // Clearing the value marks the event as handled, so a later delivery of the
                    // current value does not trigger another reload.
                    this.fragment.viewModel.setValue(null);
                }
                break;
            default:
                break;
        }
    }
}
