/*
 * Forwards the Stripe info request's outcome to the listener. Each emitted item is cast to
 * DCStripeInfoModel and passed with a null message. An error is printed and passed as its
 * localized message with a null model. Completion does nothing.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.model.DCStripeInfoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class StripeInfoSubscriber extends DisposableObserver {

    public final PaymentFlowViewModel.StripeInfoListener listener;

    public StripeInfoSubscriber(PaymentFlowViewModel.StripeInfoListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        String message = e.getLocalizedMessage();

        listener.onStripeInfoLoaded(null, message);
    }

    @Override
    public final void onNext(Object o) {
        final DCStripeInfoModel response = (DCStripeInfoModel) o;
        listener.onStripeInfoLoaded(response, null);
    }
}
