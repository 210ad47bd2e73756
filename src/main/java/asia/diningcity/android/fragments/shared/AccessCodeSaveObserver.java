/*
 * Handles the result of checking an access code and password for the reservation screen. A
 * successful item stores the code and password in the screen's access-code form and reports the
 * card as verified. An error reports it as not verified.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCAccessCodeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class AccessCodeSaveObserver extends DisposableObserver {
    public final String code;
    public final DCMakeReservationFragment fragment;
    public final String password;

    public AccessCodeSaveObserver(DCMakeReservationFragment dCMakeReservationFragment, String str, String str2) {
        this.fragment = dCMakeReservationFragment;
        this.code = str;
        this.password = str2;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        this.fragment.onCardVerified(Boolean.FALSE);
        th.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
        DCAccessCodeModel accessCode = (DCAccessCodeModel) obj;
        DCMakeReservationFragment fragment = this.fragment;
        // The form is changed only while the fragment is still added, so a result that arrives
        // after it is removed is dropped without reporting verification.
        if (fragment.isAdded()) {
            fragment.accessCodeForm.setAccessCode(this.code);
            fragment.accessCodeForm.setAccessPassword(this.password);
            fragment.onCardVerified(Boolean.TRUE);
        }
    }
}
