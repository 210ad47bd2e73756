/*
 * Reacts to an access-code check for the reservation fragment. A result marks the code as
 * verified. Completion then loads the current member on an IO thread and hands the reply to
 * MemberInviteCodeObserver on the main thread. A failure falls back to the invite code already
 * held in AppState.member.
 */
package asia.diningcity.android.fragments.shared;

import app.enums.AppState;

import asia.diningcity.android.model.DCAccessCodeModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class AccessCodeObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public AccessCodeObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        Integer id = AppState.member.getId();
        // No member request is made once the fragment has lost its context, as after it is
        // detached.
        if (fragment.getContext() != null) {
            DisposableObserver disposable = fragment.apiService3.getMember(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MemberInviteCodeObserver(fragment));
            fragment.subscriptions.c(disposable);
        }
    }

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
        // On failure the summary still shows an invite code, taken from the cached member instead
        // of fresh data.
        fragment.summaryView.showInviteCode(AppState.member.getInviteCode());
    }

    @Override
    public final void onNext(Object data) {
        DCAccessCodeModel response = (DCAccessCodeModel) data;
        // Only the arrival of a response matters here; its contents are never read.
        fragment.accessCodeVerified = true;
    }
}
