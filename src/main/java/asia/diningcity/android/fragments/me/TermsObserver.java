package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCTermsConditionsResponseModel;

class TermsObserver extends X8.a_2 {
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
