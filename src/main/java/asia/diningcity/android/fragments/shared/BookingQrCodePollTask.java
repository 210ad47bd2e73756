/*
 * Each time its timer fires, fetches the QR code for the key in the fragment's QR model and passes
 * the response to BookingQrObserver on the main thread. The client's headers and params are
 * refreshed before each request. Every subscription is added to the fragment's disposables.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.TimerTask;

/**
 * A timer task to fetch the QR code from the webservice.
 */

class BookingQrCodePollTask extends TimerTask {
    public final DCBookingQRCodeSheetFragment fragment;

    public BookingQrCodePollTask(final DCBookingQRCodeSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A missing model, a null key or an empty key all skip this tick, and the timer keeps
        // firing.
        if(fragment.dcqrCodeModel == null || fragment.dcqrCodeModel.getKey() == null || fragment.dcqrCodeModel.getKey().isEmpty()) {
            return;
        }

        final String key = fragment.dcqrCodeModel.getKey();

        final ApiClient client = fragment.apiClient;
        // This is called before the two maps are read, so the request below carries the headers
        // and params as they stand after this refresh.
        client.refreshParams();
        final HashMap headers = client.headers;
        final HashMap params = client.params;

        final DisposableObserver sub = (DisposableObserver) client.service.getQRCodeRx(key, headers, params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BookingQrObserver(fragment));
        fragment.disposables.add(sub);
    }
}
