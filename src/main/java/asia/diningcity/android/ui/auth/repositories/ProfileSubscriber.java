/*
 * Forwards one DeleteAccountInfo result, or a failure message, to onDeleteSummary of a
 * DeleteAccountCallback, passing null for whichever argument does not apply.
 */
package asia.diningcity.android.ui.auth.repositories;

import io.reactivex.rxjava3.observers.DisposableObserver;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo;

class ProfileSubscriber extends DisposableObserver<DeleteAccountInfo> {
    public final AuthRepository.DeleteAccountCallback callback;

    public ProfileSubscriber(AuthRepository.DeleteAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() { }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();
        if (callback != null) {
            // A throwable without a message yields a null error here, so the callback then
            // receives two nulls.
            callback.onDeleteSummary(null, t.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(DeleteAccountInfo accountInfo) {
        if (callback != null) {
            callback.onDeleteSummary(accountInfo, null);
        }
    }
}
