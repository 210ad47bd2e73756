/*
 * Clears the shared view model's deep link, so the link that was just consumed is not delivered
 * again to observers registered later.
 */
package asia.diningcity.android.ui.shared;

public final class SharedViewModelResetTask implements Runnable {
    public final SharedDeepLinkObserver observer;

    public SharedViewModelResetTask(SharedDeepLinkObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        observer.fragment.sharedViewModel.setDeepLinkModel(null);
    }
}
