/*
 * Handles the reply to a social sign-in and reports straight to the repository's view instead of a
 * callback. A returned member is stored on the repository and in preferences, and the view is told
 * the user signed in. No member, or a 404 reply, is reported as a non-existent account. Other
 * failures show an error message, preferring the server's. Every branch acts only for WeChat, and
 * any other platform is silently ignored.
 */
package asia.diningcity.android.ui.auth.repositories;

import app.enums.AuthMethod;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class SocialSignInSubscriber extends DisposableObserver {

    private final SignUpRepository repository;
    private final AuthMethod platform;

    SocialSignInSubscriber(SignUpRepository repository, AuthMethod platform) {
        this.repository = repository;
        this.platform = platform;
    }

    @Override
    public void onNext(Object value2) {
        DCMemberModel value = (DCMemberModel) value2;
        if (value != null) {
            repository.member = value;
            PreferenceUtils.setLoggedInUser(repository.app, value);
            switch (platform) {
                case wechat:
                    repository.notifySignedIn(repository.view);
                    break;
                default:
                    break;
            }
        } else {
            switch (platform) {
                case wechat:
                    // A null member is handled like a 404: the view hears that the account does
                    // not exist, with no message.
                    repository.view.onExistence(null, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(Throwable e2) {
        try {
            e2.printStackTrace();
            // The cast sits inside the try, so an error that is not an ApiException lands in the
            // catch below.
            ApiException apiException = (ApiException) e2;
            // 404 means no member is linked to this social account
            if (apiException.response.code() == 404) {
                switch (platform) {
                    case wechat:
                        repository.view.onExistence(null, false);
                        break;
                    default:
                        break;
                }
                // Returning here skips body parsing, so a 404 never shows an error message.
                return;
            }
            DCGeneralNewResponseModel result = apiException.getErrorBodyAs(DCGeneralNewResponseModel.class);
            String errorMessage = result.getErrorMessage();
            // A parsed error body without a message shows the exception's own message instead.
            if (errorMessage != null && !errorMessage.isEmpty()) {
                switch (platform) {
                    case wechat:
                        repository.view.showError(errorMessage);
                        break;
                    default:
                        break;
                }
            } else {
                switch (platform) {
                    case wechat:
                        repository.view.showError(apiException.getLocalizedMessage());
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures and a network error (no reply to read) also land here, so the error's
            // own message is shown instead of a server message.
            switch (platform) {
                case wechat:
                    repository.view.showError(e2.getLocalizedMessage());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
