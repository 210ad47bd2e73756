/*
 * Passes the terms from a terms-and-conditions reply to the callback.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCTermsConditionsResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class TermsSubscriber extends DisposableObserver {

    private final AuthRepository.TermsCallback callback;

    TermsSubscriber(AuthRepository.TermsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object value2) {
        DCTermsConditionsResponseModel result = (DCTermsConditionsResponseModel) value2;
        callback.onTerms(result.getTerms());
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only printed. The callback is not called, so a caller waiting for terms
        // gets no reply.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        // Nothing to do
    }
}
