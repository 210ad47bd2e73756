/*
 * Takes the member fetched after an access-code check and puts that member's invite code into the
 * reservation summary, both storing it on summaryView and displaying it.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCMemberModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MemberInviteCodeObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public MemberInviteCodeObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable error) { error.printStackTrace(); }

    @Override
    public final void onNext(Object data) {
        DCMemberModel userFetchResponse = (DCMemberModel) data;
        // Skipped when the fragment is detached or no invite code came back, so the summary keeps
        // what it showed before; completion is ignored and errors are only printed.
        if (fragment.getContext() != null && userFetchResponse != null && userFetchResponse.getInviteCode() != null) {
            fragment.summaryView.inviteCode = userFetchResponse.getInviteCode();
            fragment.summaryView.showInviteCode(userFetchResponse.getInviteCode());
        }
    }
}
