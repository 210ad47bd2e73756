/*
 * Receives the voucher picker's result for the order detail screen. When vouchers are applied, the
 * full list is stored on OrderDetailViewModel and payment info is requested again for the
 * fragment's reservation, with only the selected vouchers and the current item count. The answer
 * goes to OrderDetailCallback with code 3. Code entry and cancel do nothing.
 */
package asia.diningcity.android.ui.order;

import callbacks.VoucherActionCallback;

import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModel;

import java.util.ArrayList;
import java.util.Iterator;

final class VoucherListCallback implements VoucherActionCallback {

    public final VoucherSelectClickListener clickListener;

    public VoucherListCallback(VoucherSelectClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void onCodeEntered(String message) {
    }

    @Override
    public final void onCancelClicked() {
    }

    @Override
    public final void onVouchersApplied(ArrayList vouchers) {
        VoucherSelectClickListener l = this.clickListener;
        OrderDetailViewModel vm = l.fragment.orderViewModel;

        DCOrderFragment fragment = l.fragment;
        Integer reservationId = fragment.reservationId;
        Integer reservationCode = fragment.reservationCode;

        // The whole list, selected or not, is kept so that a later count change in
        // DealSelectionListener can pick the selected vouchers out again.
        vm.vouchers = vouchers;

        ArrayList selectedVouchers = new ArrayList();

        Iterator iterator = vouchers.iterator();
        while (iterator.hasNext()) {
            Object voucher = iterator.next();
            if (((DCVoucherModel) voucher).isSelected()) {
                selectedVouchers.add(((DCVoucherModel) voucher));
            }
        }

        // Falls back to a single item when no payment info is known yet
        Integer itemCount = 1;

        // For example, payment info reporting 3 items keeps the quantity at 3, while before any
        // payment info the request sends 1.
        DCPaymentInfoModel paymentInfo = vm.paymentInfo;
        if (paymentInfo != null && paymentInfo.getItemCount() != null) {
            itemCount = ((vm.paymentInfo.getItemCount()));
        }

        vm.repository.getPaymentInfo(null, reservationId, reservationCode, itemCount, selectedVouchers, new OrderDetailCallback(vm, 3));
    }
}
