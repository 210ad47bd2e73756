/*
 * Receives an access-code result from an RxJava stream and shows its description in the
 * reservation screen's description view. Errors only print their stack trace.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCAccessCodeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class AccessCodeObserver2 extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public AccessCodeObserver2(DCMakeReservationFragment dCMakeReservationFragment) {
        this.fragment = dCMakeReservationFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
        DCAccessCodeModel accessCode = (DCAccessCodeModel) obj;
        // A null model or a null description leaves the existing text unchanged.
        if (accessCode != null && accessCode.getDesc() != null) {
            this.fragment.descriptionText.setText(accessCode.getDesc());
        }
    }
}
