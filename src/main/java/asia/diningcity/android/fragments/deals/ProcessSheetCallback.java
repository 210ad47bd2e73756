package asia.diningcity.android.fragments.deals;

import callbacks.ProcessCallback;

class ProcessSheetCallback implements ProcessCallback {
    public final VoucherDetailObserver observer;

    public ProcessSheetCallback(VoucherDetailObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm() {
        // Confirming the sheet replays the book button's click, so the booking rules run again.
        observer.fragment.bookButton.callOnClick();
    }

    @Override
    public void onCancel() {
    }
}
