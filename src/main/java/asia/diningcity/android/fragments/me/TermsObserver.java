/*
 * Stores the terms-and-conditions response on the Me fragment's termsConditions field; completion
 * does nothing, and errors only print their stack trace, leaving any earlier value in place.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCTermsConditionsResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class TermsObserver extends DisposableObserver {
    public final DCMeFragment fragment;

    public TermsObserver(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

    }

    @Override
    public void onNext(Object o) {

        DCTermsConditionsResponseModel response = (DCTermsConditionsResponseModel) o;
        fragment.termsConditions = response;
    }
}
