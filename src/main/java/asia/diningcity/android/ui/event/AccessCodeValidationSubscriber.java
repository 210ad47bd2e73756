package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCAccessCodeModel;

class AccessCodeValidationSubscriber extends X8.a_2 {

    @Override
    public void onNext(Object o) {
        DCAccessCodeModel response = (DCAccessCodeModel) o;
        throw null;
    }

    @Override
    public void onError(Throwable e) {
        gb.c_2.a.d("checkAccessCodeValidation failed", e);
        throw null;
    }

    @Override
    public void onComplete() {
    }
}
