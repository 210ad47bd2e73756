/*
 * Runs the WeChat sign-in and sign-up requests through the Rx API client and reports each outcome
 * to a listener on the main thread. The WeChat profile in weiXinUserInfo supplies the account id,
 * nickname and avatar. A successful response replaces the member field and is also saved with
 * DCPreferencesUtils. Each subscription is added to the shared CompositeDisposable, so clearing it
 * cancels any request still in flight.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.App;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DCAuthRepository extends DCAuthBaseRepository {
    private final String TAG = "DCAuthRepository";

    /*Creates a new instance*/
    public DCAuthRepository(App application, CompositeDisposable disposable) {
        super(application, disposable);
    }

    /**
     * Only the wechat type gets a nickname, read from weiXinUserInfo when it is present; every
     * other type, or a missing profile, passes null to the base signUpRx.
     */
    public void signUpRx(DCSignInAccountType signInAccountType, String email, String password, String name, String phoneNumber, String countryCode, DCSignUpListener listener) {
        // 获取微信昵称
        String nickName = null;
        // Only wechat has a case here, so other account types skip the switch and leave nickName
        // null.
        switch (signInAccountType) {
            case wechat: {
                if (weiXinUserInfo != null) {
                    nickName = weiXinUserInfo.getNickName();
                }
                break;
            }
        }

        super.signUpRx(signInAccountType, email, password, name, phoneNumber, countryCode, nickName, listener);
    }

    /**
     * The base implementation runs first. A null accountId never reaches the network: wechat
     * reports a cancel with "No account info", and any other type returns without calling a
     * listener.
     */
    @Override
    protected void signInWithSocialAccount(String accountId, DCSignInAccountType type) {
        super.signInWithSocialAccount(accountId, type);
        if (accountId == null) {
            switch (type) {
                case wechat:
                    wechatSignInListener.onWechatSignInCancelled("No account info");
                    return;
            }
            return;
        }

        // The request runs on the io scheduler and its results arrive on the main thread, so
        // listener callbacks may update the UI.
        DisposableObserver<DCMemberModel> observer = apiClientRx.signInWithSocialAccountRx(type, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    @Override
                    public void onNext(DCMemberModel responseObject) {
                        // A null body is treated as "no such member", the same outcome as a 404
                        // below.
                        if (responseObject == null) {
                            switch (type) {
                                case wechat:
                                    wechatSignInListener.onConfirmMemberExistence(false, null);
                            }
                            return;
                        }
                        // The member is stored on the repository and in preferences before
                        // checkUpdateAccount is called with the WeChat listener.
                        member = responseObject;
                        DCPreferencesUtils.setMember(app, member);
                        switch (type) {
                            case wechat: {
                                checkUpdateAccount(wechatSignInListener);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            // A throwable that is not a DCRetrofitException, or has no response,
                            // throws here and cancels the sign-in.
                            DCRetrofitException retrofitException = (DCRetrofitException) e;
                            // A 404 status means no account is linked to this social id, so the
                            // listener is told the member does not exist.
                            if (retrofitException.getResponse().code() == 404) {
                                switch (type) {
                                    case wechat:
                                        wechatSignInListener.onConfirmMemberExistence(false, null);
                                }
                                return;
                            }
                            // For any other status the error body is parsed, and its message is
                            // forwarded as a cancel only when it is non-empty.
                            DCGeneralNewResponseModel errorResponseData = retrofitException.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            String errorMessage = errorResponseData.getErrorMessage();
                            if (errorMessage != null && !errorMessage.isEmpty()) {
                                switch (type) {
                                    case wechat:
                                        wechatSignInListener.onWechatSignInCancelled(errorMessage);
                                }
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                            switch (type) {
                                case wechat:
                                    wechatSignInListener.onWechatSignInCancelled(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering the observer lets the owner of the disposable cancel the request.
        disposable.add(observer);
    }

    /**
     * For wechat, the account id is the WeChat unionId and the nickname and avatar URL come from
     * the same profile. Without an id the listener receives null and no request is sent.
     */
    public void signUpWithSocialAccountRx(DCSignInAccountType signInAccountType, String email, String password, String name, String phoneNumber, DCSignUpListener listener) {
        String accountId = null;
        String userName = null;
        String avatarUrl = null;

        switch (signInAccountType) {
            case wechat: {
                if (weiXinUserInfo != null) {
                    accountId = weiXinUserInfo.getUnionId();
                    userName = weiXinUserInfo.getNickName();
                    avatarUrl = weiXinUserInfo.getHeadImageUrl();
                }
                break;
            }
        }

        // The region falls back to DCDefine.shanghaiId and is replaced by the current region's id,
        // converted with Integer.valueOf, whenever DCShared.currentRegion is set.
        Integer regionId = DCDefine.shanghaiId;
        if (DCShared.currentRegion != null) {
            regionId = Integer.valueOf(DCShared.currentRegion.getId());
        }

        if (accountId == null) {
            listener.onSignUpResult(null);
            return;
        }

        DisposableObserver<DCMemberModel> observer = apiClientRx.signUpWithSocialAccountRx(signInAccountType, accountId, email, password, name, userName, phoneNumber, null, null, regionId, avatarUrl, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    @Override
                    public void onNext(DCMemberModel responseObject) {
                        if (responseObject != null) {
                            // existed and verifiedAccount are read from the previous member and
                            // copied onto the new response object, so replacing member keeps these
                            // two values.
                            Boolean existed = member.getExisted();
                            String verifiedAccount = member.getVerifiedAccount();
                            member = responseObject;
                            member.setExisted(existed);
                            member.setVerifiedAccount(verifiedAccount);
                            // After the assignment above, responseObject and member are the same
                            // object, so the saved member carries the copied flags.
                            DCPreferencesUtils.setMember(app, responseObject);
                            listener.onSignUpResult(member);
                        } else {
                            listener.onSignUpResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        try {
                            // A DCRetrofitException body is parsed as DCAuthResponseModel, and its
                            // full error messages are put into a new DCMemberModel. The listener
                            // therefore gets errors through the same onSignUpResult callback. Any
                            // failure along the way reports null.
                            DCRetrofitException retrofitException = (DCRetrofitException) e;
                            DCAuthResponseModel error = retrofitException.getErrorBodyAs(DCAuthResponseModel.class);
                            DCMemberModel member = new DCMemberModel();
                            member.setFullMessages(error.getErrors().getFullMessages());
                            listener.onSignUpResult(member);
                        } catch (Exception err) {
                            err.printStackTrace();
                            listener.onSignUpResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }
}
