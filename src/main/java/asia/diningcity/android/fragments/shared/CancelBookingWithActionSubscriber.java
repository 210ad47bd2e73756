/*
 * Checks whether a booking may be cancelled before running a payment step in
 * DCMakePaymentFragment. When the response has a true status and the key can_cancel, the stored
 * PaymentStepRunnable runs; otherwise the server's message is shown. Request errors are reported
 * as in CancelBookingSubscriber: the first full message from the error body, or else the
 * throwable's message.
 */
package asia.diningcity.android.fragments.shared;

import android.text.TextUtils;
import android.widget.Toast;

import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class CancelBookingWithActionSubscriber extends DisposableObserver {

    public final DCMakePaymentFragment fragment;
    public final PaymentStepRunnable action;

    public CancelBookingWithActionSubscriber(DCMakePaymentFragment fragment, PaymentStepRunnable action)
    {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {

        Timber.e(e, "cancel booking got error", new Object[0]);

        // An error that is not an ApiException, or whose body is missing (a network error) or
        // cannot be parsed, ends up in the catch, which shows the throwable's own message.
        try {

            DCGeneralNewResponseModel response = (DCGeneralNewResponseModel) ((ApiException)e).parseErrorBody(DCGeneralNewResponseModel.class);

            // A missing or empty fullMessages list shows nothing, with no fallback message.
            if(response.getFullMessages() != null && !response.getFullMessages().isEmpty()) {

                Toast.makeText(fragment.getContext(), response.getFullMessages().get(0), Toast.LENGTH_LONG).show();
            }

        } catch (Exception responseException) {

            Timber.e(responseException, "handle response exception", new Object[0]);
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onNext(Object resp) {

        DCCancelBookingResponseModel response = (DCCancelBookingResponseModel) resp;

        // Ignored once the fragment is detached, so the action never runs against a removed
        // fragment.
        if (fragment.isAdded()) {

            // TextUtils.equals treats a null key as different from can_cancel, so a true status
            // with no key shows the message and does not run the action.
            if (response.getStatus() && TextUtils.equals(response.getKey(), "can_cancel")) {

                // Runs synchronously on whichever thread delivers onNext.
                action.run();

            } else {

                if (response.getMessage() != null) {
                    Toast.makeText(fragment.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
