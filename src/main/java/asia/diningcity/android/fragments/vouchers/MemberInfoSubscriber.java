/*
 * Observer for a member-info request made by the confirm-redeem fragment. Each emitted
 * DCMemberModel with a non-empty invite code writes that code into the fragment's redeem request
 * as its account password. On completion the redemption is submitted. On error it only logs, so
 * submitRedeem is not called.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import asia.diningcity.android.model.DCMemberModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Uses the member's invite code, if any, as the account password, then submits the redemption
 */
/* package */ class MemberInfoSubscriber extends DisposableObserver {
    public final DCConfirmRedeemFragment fragment;

    public MemberInfoSubscriber(DCConfirmRedeemFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object value) {
        // The cast needs the stream to emit DCMemberModel; any other type throws
        // ClassCastException.
        DCMemberModel model = (DCMemberModel) value;

        if (model.getInviteCode() != null && !model.getInviteCode().isEmpty()) {
            this.fragment.redeemRequest.setAccPwd(model.getInviteCode());
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(this.fragment.logTag, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onComplete() {
        this.fragment.submitRedeem();
    }
}
