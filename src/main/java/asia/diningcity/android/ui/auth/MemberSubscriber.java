package asia.diningcity.android.ui.auth;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCUpdateAccountModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer that stores the loaded member and seeds the update form from it.
class MemberSubscriber extends DisposableObserver {
    public final DCUpdateAccountFragment fragment;
    public MemberSubscriber(DCUpdateAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void onNext(Object response) {
        DCUpdateAccountFragment frag = fragment;

        DCMemberModel memberEvent = (DCMemberModel)response;

        // Store the latest member payload and seed the update model from it
        frag.memberModel = memberEvent;

        // A new model replaces any edits held in updateAccountModel. Only the email, country code,
        // mobile, promotion and language are copied.
        DCUpdateAccountModel updateModel = new DCUpdateAccountModel();
        updateModel.setEmail(memberEvent.getEmail());
        updateModel.setCountryCode(memberEvent.getCountryCode());
        updateModel.setMobile(memberEvent.getMobile());
        updateModel.setPromotion(memberEvent.getPromotion());
        updateModel.setLanguage(memberEvent.getLanguage());
        frag.accountRepository.updateAccountModel = updateModel;

        // Refresh the form
        frag.updateDisplay();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
    @Override
    public void onComplete() {}
}
