package asia.diningcity.android.fragments.me;

import logging.AppLogger;
import rx.BaseObserver;

/**
 * Only failures matter here: results and completion are ignored, and errors are just logged.
 */
class MarkVouchersReadObserver extends BaseObserver<String> {

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logger.d("mark vouchers as read error", e);
    }

}
