package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MemberObserver extends DisposableObserver {
    public final AuthRepository.AccountCallback callback;

    public MemberObserver(AuthRepository.AccountCallback callback) {
        super();
        this.callback = callback;
    }

    public void onComplete() {
    }

    /**
     * The error body is parsed as a member model and passed to onAccount just like a normal
     * result. Without one (a parse failure, a non-ApiException error, or no body as on a network
     * error) a member carrying the throwable's own message is passed instead.
     */
    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        DCMemberModel response = null;
        try {
            ApiException apiException = (ApiException) throwable;
            response = (DCMemberModel) apiException.parseErrorBody(DCMemberModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            response = new DCMemberModel();
            ErrorMessageList2 fullMessages = new ErrorMessageList2();
            fullMessages.add(throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString());
            response.setFullMessages(fullMessages);
        }
        AuthRepository.AccountCallback callback = this.callback;
        callback.onPasswordReset(response);
    }

    public void onNext(Object value) {
        DCMemberModel respBody = (DCMemberModel) value;
        this.callback.onPasswordReset(respBody);
    }
}
