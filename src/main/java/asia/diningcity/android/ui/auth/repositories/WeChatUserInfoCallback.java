/*
 * Handles the WeChat user-info reply. It stores the info on the repository and, when the info
 * carries a union id, signs in with that id, with SocialSignInSubscriber handling the reply.
 * WeChat error codes and request errors are shown on the view. Nothing happens at all when the
 * repository has no view.
 */
package asia.diningcity.android.ui.auth.repositories;

import callbacks.ResultCallback;

import app.enums.AuthMethod;

import asia.diningcity.android.model.DCWeiXinUserInfoModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class WeChatUserInfoCallback implements ResultCallback<DCWeiXinUserInfoModel> {

    private final SignUpRepository repository;

    WeChatUserInfoCallback(SignUpRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onSuccess(DCWeiXinUserInfoModel result) {
        String errorCode = result.getErrorCode();
        if (errorCode != null) {
            if (repository.view != null) {
                repository.view.showError(result.getErrorMessage());
            }
        } else {
            if (repository.view != null) {
                // The info is kept on the repository because the sign-up methods read the
                // nickname, union id and avatar from weixinUserInfo.
                repository.weixinResponse = null;
                repository.weixinUserInfo = result;
                String unionId = result.getUnionId();
                AuthMethod platform = AuthMethod.wechat;
                // Without a union id there is nothing to sign in with, and signUpWithSocial would
                // also return null for this user, so an error is shown instead.
                if (unionId == null) {
                    switch (platform) {
                        case wechat:
                            repository.view.showError("No account info");
                            break;
                        default:
                            break;
                    }
                } else {
                    // Sign in with the WeChat union id
                    repository.authApi.resetParams();
                    DisposableObserver apiRequest = repository.authApi.service
                            .signInWithSocialAccountRx(platform.id(), unionId, repository.authApi.headers, repository.authApi.params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SocialSignInSubscriber(repository, platform));
                    repository.disposables.add(apiRequest);
                }
            }
        }
    }

    @Override
    public final void onError(String message) {
        if (repository.view != null) {
            repository.view.showError(message);
        }
    }

}
