/*
 * Callback for the buy-voucher sheet: finishing the sheet taps the fragment's action button again,
 * rerunning its click handler, and dismissing it does nothing.
 */
package asia.diningcity.android.fragments.deals;

import callbacks.ProcessSheetCallback2;

class ProcessSheetCallback implements ProcessSheetCallback2 {
    public final VoucherDetailObserver observer;

    public ProcessSheetCallback(VoucherDetailObserver observer) {
        this.observer = observer;
    }

    @Override
    public void finishSheet() {
        observer.fragment.actionButton.callOnClick();
    }

    @Override
    public void dismissSheet() {
    }
}
