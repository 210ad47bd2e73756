/*
 * Handles the reply to a mark-all-as-read request on the notifications screen. A successful reply
 * runs a MessageReadConsumer over every tab's cached pages, refreshes the adapter and reloads the
 * tabs; an unsuccessful one changes nothing. The loader is hidden on completion and on error.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.LoadingHandle;

import io.reactivex.rxjava3.observers.DisposableObserver;

import retrofit2.Response;

import logging.AppLogger;

class MarkAllReadObserver extends DisposableObserver {
    public final DCNotificationsFragment notificationsFragment;
    public final LoadingHandle loader;

    public MarkAllReadObserver(DCNotificationsFragment notificationsFragment, LoadingHandle loader) {
        this.notificationsFragment = notificationsFragment;
        this.loader = loader;
    }

    @Override
    public void onComplete() {
        notificationsFragment.hideLoading(loader);
    }

    @Override
    public void onError(Throwable e) {

        AppLogger.logger.d("mark all as read error", e);
        notificationsFragment.hideLoading(loader);
    }

    @Override
    public void onNext(Object o) {

        Response<Object> response = (Response<Object>) o;
        if (response.isSuccessful()) {
            // The consumer runs before updateAdapterData and loadTabs, so both see the cache after
            // it has been processed.
            notificationsFragment.paginationByTab.values().forEach(new MessageReadConsumer(null, 2));
            notificationsFragment.updateAdapterData();
            notificationsFragment.loadTabs();
        }
    }

}
