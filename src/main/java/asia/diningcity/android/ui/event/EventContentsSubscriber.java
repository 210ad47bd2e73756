/*
 * Loads event contents into an EventLandingFragment. Each emitted list replaces the fragment's
 * accessItems, and on completion the fragment's booking flags are recomputed if it is still added.
 */
package asia.diningcity.android.ui.event;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;
import timber.log.Timber;

class EventContentsSubscriber extends DisposableObserver {
    public final EventLandingFragment fragment;

    public EventContentsSubscriber(final EventLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        List response = (List) o;
        fragment.accessItems = response;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged. RxJava does not call onComplete after onError, so booking flags
        // are not updated on failure.
        Timber.e(e, "getEventContents failed");
    }

    @Override
    public void onComplete() {
        // The isAdded check skips the update once the fragment has been detached.
        if (!fragment.isAdded()) return;
        fragment.updateBookingFlags();
    }
}
