/*
 * Stores the count of available vouchers on the fragment and refreshes the Book Now button when
 * the stream completes. Errors are only logged and leave the button as it was.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class VouchersObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public VouchersObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.updateBookNowButton(null);
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to get available vouchers", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        // A null total count is stored as it is, unlike in RestaurantContentObserver, which keeps
        // the previous count.
        this.fragment.voucherCount = ((DCVouchersResponseModel) obj).getTotalCount();
    }
}
