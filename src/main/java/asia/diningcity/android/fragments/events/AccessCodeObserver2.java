package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCAccessCodeModel;

import rx.BaseObserver;

class AccessCodeObserver2 extends BaseObserver {

    @Override
    public void onNext(Object result) {
        DCAccessCodeModel checkResult = (DCAccessCodeModel) result;
        // Always ends in a NullPointerException.
        throw null;
    }

    /**
     * Errors are only printed; no state changes and nothing is shown to the user.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
