/*
 * Forwards a deep link that is not a web-view target to the shared view model's alerts, running
 * later on the looper of the handler in BrowseDeepLinkObserver.
 */
package asia.diningcity.android.ui.shared;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class DelayedBrowseRunnable implements Runnable {
    public final BrowseDeepLinkObserver observer;
    public final DCDeepLinkDataModel model;

    public DelayedBrowseRunnable(BrowseDeepLinkObserver observer, DCDeepLinkDataModel model) {
        this.observer = observer;
        this.model = model;
    }

    @Override
    public final void run() {
        // setValue needs the main thread, and it runs there because the handler was created on the
        // observer's thread.
        observer.fragment.sharedViewModel.alerts.setValue(model);
    }
}
