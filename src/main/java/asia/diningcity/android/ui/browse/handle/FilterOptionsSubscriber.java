/*
 * RxJava observer that forwards filter collection results to a PageListener. Each emitted item is
 * passed to onSuccess. An error is logged with Timber and its localized message is passed to
 * onFailure. Completion does nothing.
 */
package asia.diningcity.android.ui.browse.handle;

import io.reactivex.rxjava3.observers.DisposableObserver;

import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.vm.page.PageListener;

import timber.log.Timber;

class FilterOptionsSubscriber extends DisposableObserver {
    public final PageListener listener;

    public FilterOptionsSubscriber(PageListener pageListener) {
        super();
        this.listener = pageListener;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        Timber.e(th, "load filter options failed", new Object[0]);
        ((FilterCollectionCallback) this.listener).onFailure(th.getLocalizedMessage());
    }

    @Override
    public final void onNext(Object obj) {
        // An item of any other type throws ClassCastException here.
        DCFilterCollectionModel dCFilterCollectionModel = (DCFilterCollectionModel) obj;
        this.listener.onSuccess(dCFilterCollectionModel);
    }
}
