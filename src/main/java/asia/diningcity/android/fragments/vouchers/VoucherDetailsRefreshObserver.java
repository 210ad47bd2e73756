package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Collection;
import java.util.List;

/**
 * Appends a further page of redemptions to the details list.
 */
class VoucherDetailsRefreshObserver extends DisposableObserver {

    public final DCVoucherDetailsFragment fragment;


    public VoucherDetailsRefreshObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // Uses false for appended pages, unlike the initial load.
        fragment.updateView(false);
        fragment.isProcessing = false;
    }

    @Override
    public void onNext(Object value) {
        l1.b result = (l1.b) value;

        // Uses the same more-pages rule as VoucherDetailsObserver. A short or null page sets
        // showQrCode to false, which stops the footer.
        if (result.b != null) {
            fragment.items.addAll((Collection) result.b);
            fragment.showQrCode = ((List) result.b).size() >= fragment.pageSize;
        } else {
            fragment.showQrCode = false;
        }
    }

    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }
}
