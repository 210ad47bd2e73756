/*
 * Observer that passes each fetched list to callback.onListLoaded and passes null on error, so
 * null stands for a failed load. It removes itself from the manager's composite disposable on
 * error or completion.
 */
package asia.diningcity.android.utilities;

import callbacks.EventListCallback;

import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber that passes a fetched event list on to the callback.
 */
class ProjectListSubscriber extends DisposableObserver {

    public final EventBookingManager flow;
    public final EventListCallback callback;

    public ProjectListSubscriber(EventBookingManager flow, EventListCallback callback) {
        this.flow = flow;
        this.callback = callback;
    }

    @Override
    public void onNext(Object value) {
        List list = (List) value;
        callback.onListLoaded(list);
    }

    @Override
    public void onError(Throwable e) {
        flow.compositeDisposable.delete(this);
        e.printStackTrace();
        e.getLocalizedMessage();
        callback.onListLoaded(null);
    }

    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        // No specific action needed
    }
}
