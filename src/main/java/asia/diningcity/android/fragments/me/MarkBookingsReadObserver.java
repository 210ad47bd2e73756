/*
 * Observer for the request that marks bookings as read. Values and completion are ignored, and an
 * error is only written to the debug log.
 */
package asia.diningcity.android.fragments.me;

import logging.AppLogger;
import io.reactivex.rxjava3.observers.DisposableObserver;

class MarkBookingsReadObserver extends DisposableObserver<String> {

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logger.d("mark bookings as read error", e);
    }
}
