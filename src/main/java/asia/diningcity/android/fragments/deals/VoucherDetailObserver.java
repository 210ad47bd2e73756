/*
 * Turns the fetched voucher batch details into the buy-voucher sheet shown over the deal screen.
 * Through ProcessSheetCallback, finishing that sheet clicks the fragment's action button again.
 */
package asia.diningcity.android.fragments.deals;

import android.util.Log;

import asia.diningcity.android.fragments.vouchers.DCBuyVoucherProcessSheetFragment;
import asia.diningcity.android.model.DCVoucherDetailModel;

import app.enums.AppState;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VoucherDetailObserver extends DisposableObserver<DCVoucherDetailModel> {
    public final DCDealFragment fragment;

    public VoucherDetailObserver(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DCVoucherDetailModel voucherDetail) {
        // The sheet is skipped once the fragment manager has saved its state, because committing a
        // fragment transaction after that throws. The result is also dropped when there is no deal
        // or restaurant id.
        if (!AppState.fragmentManager.isStateSaved()) {
            if (fragment.deal != null && fragment.deal.getRestaurantId() != null) {
                Integer restaurantId = fragment.deal.getRestaurantId();
                String tos = fragment.deal.getTermCondition();

                // show sheet dialog fragment
                ProcessSheetCallback callback = new ProcessSheetCallback(VoucherDetailObserver.this);

                DCBuyVoucherProcessSheetFragment buyVoucherProcessSheetFragment = new DCBuyVoucherProcessSheetFragment();
                // The restaurant id goes into voucherIndex, and the deal's terms go into referrer.
                buyVoucherProcessSheetFragment.voucherIndex = restaurantId;
                buyVoucherProcessSheetFragment.voucherDetail = voucherDetail;
                buyVoucherProcessSheetFragment.referrer = tos;
                buyVoucherProcessSheetFragment.dialogCallback = callback;
                buyVoucherProcessSheetFragment.Z(AppState.fragmentManager, null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged when they carry a message and always printed; no UI is shown.
        if (e.getLocalizedMessage() != null) Log.e("DCDealFragment", String.valueOf(e.getLocalizedMessage()));
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
