package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiException;

class MemberObserver extends X8.a_2 {
    public final AuthRepository.AccountCallback callback;

    public MemberObserver(AuthRepository.AccountCallback callback) {
        super();
        this.callback = callback;
    }

    public void onComplete() {
    }

    /**
     * The error body is parsed as a member model and passed to onAccount just like a normal
     * result. Parse failures and non-ApiException errors are only printed.
     */
    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        try {
            ApiException apiException = (ApiException) throwable;
            DCMemberModel response = (DCMemberModel) apiException.parseErrorBody(DCMemberModel.class);
            AuthRepository.AccountCallback callback = this.callback;
            callback.onPasswordReset(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNext(Object value) {
        DCMemberModel respBody = (DCMemberModel) value;
        this.callback.onPasswordReset(respBody);
    }
}
