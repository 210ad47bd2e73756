/*
 * Stores the event's share URL model on the fragment for later sharing; errors are only logged and
 * keep any earlier value.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCShareUrlModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class ShareInfoObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public ShareInfoObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to get event share info", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        // Stored even when the fragment is detached, since no context is needed.
        this.fragment.shareUrl = (DCShareUrlModel) obj;
    }
}
