/*
 * Finishes a social sign-up. The member returned by the server replaces the repository's member,
 * is saved as the logged-in user and is passed to onMemberUpdated. On failure the callback gets
 * either a new member carrying the server's full error messages, or null.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class SocialSignUpSubscriber extends DisposableObserver {

    private final SignUpRepository repository;
    private final AuthRepository.MemberUpdateCallback callback;

    SocialSignUpSubscriber(SignUpRepository repository, AuthRepository.MemberUpdateCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(Object value2) {
        DCMemberModel value = (DCMemberModel) value2;
        if (value != null) {
            // The existence flag and verified phone are read from the member held before the
            // reply. They are copied onto the new member because the reply replaces the whole
            // object.
            Boolean existed = repository.member.getExisted();
            String phone = repository.member.getVerifiedAccount();
            repository.member = value;
            value.setExisted(existed);
            value.setVerifiedAccount(phone);
            PreferenceUtils.setLoggedInUser(repository.app, value);
            // repository.member is now the new value, so the callback receives the same object
            // that was saved to preferences.
            callback.onMemberUpdated(repository.member);
        } else {
            callback.onMemberUpdated(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            DCMemberModel result = new DCMemberModel();
            // Error messages from the body are wrapped in a fresh member model. If the throwable is
            // not an ApiException or has no readable body (a network error), null is passed on.
            DCAuthResponseModel errors = ((ApiException) e).getErrorBodyAs(DCAuthResponseModel.class);
            result.setFullMessages(errors.getErrors().getFullMessages());
            callback.onMemberUpdated(result);
        } catch (Exception e2) {
            e2.printStackTrace();
            callback.onMemberUpdated(null);
        }
    }

    @Override
    public void onComplete() {
    }
}
