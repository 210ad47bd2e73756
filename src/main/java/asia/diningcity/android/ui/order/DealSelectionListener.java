/*
 * Handles deal events raised on DCOrderFragment's order detail screen. Selecting a deal opens its
 * deal page. Changing the count requests payment info again for the same reservation with the new
 * quantity and the vouchers currently selected, and the answer goes to OrderDetailCallback with
 * code 4. Timeslot selection does nothing.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModel;

import callbacks.DealCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class DealSelectionListener implements DealCallback {

    public final DCOrderFragment fragment;

    public DealSelectionListener(DCOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDealSelected(DCDealModel model) {
        // A null deal or an id of 0 or less is ignored, and so is a fragment with no order number
        // yet.
        if (model == null || model.getId() <= 0) {
            return;
        }

        DCOrderFragment f = this.fragment;

        if (f.orderNumber == null) {
            return;
        }

        f.replaceFragment(DCDealFragment.newInstance(model.getId()), null, Boolean.TRUE);
    }

    @Override
    public final void onCountChanged(int count) {
        DCOrderFragment f = this.fragment;
        OrderDetailViewModel vm = f.orderViewModel;

        Integer reservationId = f.reservationId;
        Integer reservationCode = f.reservationCode;
        Integer quantity = count;

        // Only vouchers flagged as selected are sent. With no voucher list on the view model, the
        // request carries an empty list.
        ArrayList selectedVouchers = new ArrayList();
        List list = vm.vouchers;

        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (((DCVoucherModel) obj).isSelected()) {
                    selectedVouchers.add(((DCVoucherModel) obj));
                }
            }
        }

        // Code 4 tags this answer for the callback. VoucherListCallback sends the same request
        // with code 3 after a voucher change.
        OrderDetailCallback onSuccess = new OrderDetailCallback(vm, 4);

        vm.repository.getPaymentInfo(null, reservationId, reservationCode, quantity, selectedVouchers, onSuccess);
    }

    @Override
    public final void onTimeslotSelected(DCTimeslotNewModel model) {
    }
}
