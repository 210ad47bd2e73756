/*
 * Observer for a voucher request on the restaurant page. onNext stores the response's total count
 * on the fragment when it is present, and onComplete then rebinds the restaurant details so the
 * binding reads the new count.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantVouchersObserver extends DisposableObserver {
    public final DCRestaurantFragment fragment;

    public RestaurantVouchersObserver(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        fragment.bindRestaurantDetails();
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e("DCRestaurantFragment", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object object) {
        // Each emitted object must be a DCVouchersResponseModel; any other type throws
        // ClassCastException.
        DCVouchersResponseModel vouchersResponse = (DCVouchersResponseModel) object;
        if (vouchersResponse != null && vouchersResponse.getTotalCount() != null) {
            fragment.voucherCount = vouchersResponse.getTotalCount();
        }
    }
}
