/*
 * Applies a successful profile update to the locally held account data and tells the listener the
 * outcome. On a true status, each non-null field of the submitted DCUpdateAccountModel is copied
 * onto repository.member and, if present, onto the account in repository.profileAccountState,
 * keeping both copies in step. The member is then saved through PreferenceUtils, and the callback
 * gets the model back. A false status or a transport error reaches the callback as an error
 * message with a null model.
 */
package asia.diningcity.android.ui.auth.repositories;

import io.reactivex.rxjava3.observers.DisposableObserver;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

class UpdateAccountObserver extends DisposableObserver<DCGeneralNewResponseModel> {
    public final DCUpdateAccountModel accountModel;
    public final AuthRepository.AccountUpdateCallback callback;
    public final AuthRepository repository;

    public UpdateAccountObserver(AuthRepository repository,
                                 AuthRepository.AccountUpdateCallback callback,
                                 DCUpdateAccountModel accountModel) {
        this.repository = repository;
        this.callback = callback;
        this.accountModel = accountModel;
    }

    @Override
    public final void onNext(DCGeneralNewResponseModel response) {
        // A reply can arrive without error yet carry a false status, so the status, not the
        // arrival, decides success.
        if (response.getStatus()) {
            if (callback != null) {
                // repository.member must be non-null here, while profileAccountState and its
                // account are optional and checked. For example, a model with only nickname "Ann"
                // set changes that one field on both objects and leaves the rest untouched.
                if (accountModel.getNickname() != null) {
                    repository.member.setNickname(accountModel.getNickname());

                    if (repository.profileAccountState != null
                            && repository.profileAccountState.account != null) {
                        repository.profileAccountState.account.setNickname(accountModel.getNickname());
                    }
                }

                if (accountModel.getFirstName() != null) {
                    repository.member.setFirstName(accountModel.getFirstName());

                    if (repository.profileAccountState != null
                            && repository.profileAccountState.account != null) {
                        repository.profileAccountState.account.setFirstName(accountModel.getFirstName());
                    }
                }

                if (accountModel.getLastName() != null) {
                    repository.member.setLastName(accountModel.getLastName());

                    if (repository.profileAccountState != null
                            && repository.profileAccountState.account != null) {
                        repository.profileAccountState.account.setLastName(accountModel.getLastName());
                    }
                }

                // toMap has sent an unset gender as "", which the server ignores, so it is kept.
                if (accountModel.getGender() != null && !accountModel.getGender().isEmpty()) {
                    repository.member.setGender(accountModel.getGender());

                    if (repository.profileAccountState != null
                            && repository.profileAccountState.account != null) {
                        repository.profileAccountState.account.setGender(accountModel.getGender());
                    }
                }

                // Saving once after all setters have run makes the stored user match the merged
                // member.
                PreferenceUtils.setLoggedInUser(repository.app, repository.member);
                callback.onAccountUpdated(accountModel, null);
            }
        } else if (callback != null) {
            callback.onAccountUpdated(null, response.getErrorMessage());
        }
    }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();

        try {
            // A throwable that is not an ApiException, or a null parsed body, throws within this
            // block and is reported through the catch with that exception's own message.
            ApiException apiException = (ApiException) t;
            DCGeneralNewResponseModel errorResponse = apiException.getErrorBodyAs(DCGeneralNewResponseModel.class);

            if (callback != null) {
                callback.onAccountUpdated(null, errorResponse.getErrorMessage());
            }

        } catch(Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAccountUpdated(null, e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onComplete() { }
}
