/*
 * Runs social sign-in and sign-up for Facebook and WeChat accounts and reports each outcome
 * through per-platform listeners. The Facebook path starts with initFacebookLoginManager, which
 * stores the listener and registers the login callback. signInWithFacebook either reuses a valid
 * token or asks the view to log in. A token leads to a Graph "me" request that fills the shared
 * member. The avatar is then downloaded to a local file, and signInWithSocialAccount asks the
 * backend whether the member exists. The member, the Facebook profile and the avatar callback are
 * fields shared across these steps. signUpWithSocialAccountRx later reads the stored profile and
 * avatar path. Every Rx subscription is added to the shared composite disposable.
 */
package asia.diningcity.android.views.auth.repositories;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import asia.diningcity.android.App;
import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.utilities.DCPhotoUtils;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DCAuthRepository extends DCAuthBaseRepository {
    private final String TAG = DCAuthRepository.class.getSimpleName();

    /* Constructor with app and disposable */
    public DCAuthRepository(App app, CompositeDisposable disposable) {
        super(app, disposable);
    }

    /* using social account Id to signIn */
    @Override
    protected void signInWithSocialAccount(String accountId, DCSignInAccountType socialAccountType) {
        // The base class runs first. A null id then stops here with "No account info" sent to the
        // matching platform's cancel callback, and no request is made.
        super.signInWithSocialAccount(accountId, socialAccountType);

        /* notify the return result is null */
        if (accountId == null) {
            // Only facebook and wechat are handled; any other account type returns without a
            // callback.
            switch (socialAccountType) {
                case facebook:
                    facebookSignInListener.onFacebookSignInCancelled("No account info");
                    break;
                case wechat:
                    wechatSignInListener.onWechatSignInCancelled("No account info");
                    break;
            }
            return;
        }

        /* singIn with social id */
        DisposableObserver<DCMemberModel> observer = apiClientRx.signInWithSocialAccountRx(socialAccountType, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    // Results arrive on the main thread. A member becomes the current member and
                    // is saved to preferences, and then checkUpdateAccount continues with the
                    // platform listener.
                    @Override
                    public void onNext(DCMemberModel memberModel) {

                        // A null body is treated as "no member for this social id", reported as
                        // onConfirmMemberExistence(false, null), so the view can offer sign-up.
                        if (memberModel == null) {
                            switch (socialAccountType) {
                                case facebook:
                                    facebookSignInListener.onConfirmMemberExistence(false, null);
                                    break;
                                case wechat:
                                    wechatSignInListener.onConfirmMemberExistence(false, null);
                            }
                            return;
                        }

                        /* refresh member information*/
                        member = memberModel;

                        /* save member to preference */
                        DCPreferencesUtils.setMember(app, memberModel);

                        /* check member information after get member */
                        switch (socialAccountType) {
                            case facebook:
                                checkUpdateAccount(facebookSignInListener);
                                break;
                            case wechat:
                                checkUpdateAccount(wechatSignInListener);
                                break;
                        }
                    }

                    // Errors split three ways: 404 means the account is not registered, a
                    // non-empty server message is a cancellation, and anything that cannot be read
                    // as a DCRetrofitException falls to the catch.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            /* handle error */
                            DCRetrofitException dcRetrofitException = (DCRetrofitException) e;
                            // For example, a 404 for an unknown Facebook id gives
                            // onConfirmMemberExistence(false, null), the same as an empty body.
                            if (dcRetrofitException.getResponse().code() == 404) {
                                switch (socialAccountType) {
                                    case facebook:
                                        facebookSignInListener.onConfirmMemberExistence(false, null);
                                        break;
                                    case wechat:
                                        wechatSignInListener.onConfirmMemberExistence(false, null);
                                }
                                return;
                            }

                            String errorMessage = dcRetrofitException.getErrorBodyAs(DCGeneralNewResponseModel.class).getErrorMessage();
                            // If the body has no message, or an empty one, neither listener is
                            // called for this error.
                            if (errorMessage != null && !errorMessage.isEmpty()) {
                                switch (socialAccountType) {
                                    case facebook:
                                        facebookSignInListener.onFacebookSignInCancelled(errorMessage);
                                        break;
                                    case wechat:
                                        wechatSignInListener.onWechatSignInCancelled(errorMessage);
                                        break;
                                }
                            }

                        } catch (Exception e1) {
                            // Reached when the cast fails or the response or error body cannot be
                            // read; the exception's own message is sent as the cancellation
                            // reason.
                            e1.printStackTrace();

                            switch (socialAccountType) {
                                case facebook:
                                    facebookSignInListener.onFacebookSignInCancelled(e1.getLocalizedMessage());
                                    break;
                                case wechat:
                                    wechatSignInListener.onWechatSignInCancelled(e1.getLocalizedMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
        // Adding it to the shared composite lets the owner cancel the request in flight by
        // disposing the composite.
        disposable.add(observer);

    }

    /* -------------------------------- Facebook ----------------------------------------- */
    /* Facebook call back manager */
    private CallbackManager facebookCallbackManager = CallbackManager.Factory.create();

    /* Listener for pass facebook login event to view*/
    private DCFacebookSignInListener facebookSignInListener;

    /* Facebook user info*/
    private Profile facebookUserInfo;

    /* get member information after sign in with Facebook */
    private void fetchFacebookUserInfo(AccessToken accessToken) {
        // The callback writes into the shared member field, so a member must already exist before
        // this request completes.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // Stays null when the request failed or the response has no "id"; that decides
                // which path is taken below.
                String facebookId = null;
                /* object is null when the Graph request failed */
                if (object != null) {
                    try {
                        if (object.has("email")) {
                            // Only keys present in the response are copied, so missing fields keep
                            // the member's earlier values.
                            member.setEmail(object.getString("email"));
                        }
                        if (object.has("gender")) {
                            member.setGender(object.getString("gender"));
                        }

                        if (object.has("id")) {
                            facebookId = object.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // With no SDK profile but a Graph id, sign-in goes ahead without a photo.
                // Otherwise the photo path runs, and it reports an error when the profile is null.
                // For example, a null profile with id "123" signs in directly, while a null
                // profile with no id ends in the guard of getFacebookPhoto.
                facebookUserInfo = Profile.getCurrentProfile();
                if (facebookUserInfo == null && facebookId != null) {
                    signInWithSocialAccount(facebookId, DCSignInAccountType.facebook);
                } else {
                    getFacebookPhoto();
                }
            }
        });
        Bundle parameters = new Bundle();
        // Asks the Graph API for email and gender explicitly; the callback also reads "id" from
        // the same response.
        parameters.putString("fields", "email, gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /* get Facebook avatar photo*/
    private void getFacebookPhoto() {
        /* guard */
        if (facebookUserInfo == null) {
            DCFacebookSignInListener listener = this.facebookSignInListener;
            if (listener != null) {
                // A null listener skips the error, so the flow ends silently.
                CharSequence errorMessage = this.getText(R.string.com_facebook_image_download_unknown_error);
                this.facebookSignInListener.onFacebookSignInCancelled(errorMessage.toString());
            }
            return;
        }

        /* get sign-in Facebook user photo */
        Uri uri = this.facebookUserInfo.getProfilePictureUri(400, 400);
        if (uri != null) {
            // A successful download stores the avatar path only when it is non-null; sign-in runs
            // in both cases with the profile id.
            downloadFacebookAvatar(uri, new DCResponseCallback<String>() {
                @Override
                public void onSuccess(String avatarPath) {
                    if (avatarPath != null) {
                        member.setAvatarFilePath(avatarPath);
                    }
                    signInWithSocialAccount(facebookUserInfo.getId(), DCSignInAccountType.facebook);
                }

                @Override
                public void onFailure(String failureMessage) {
                    // A failed download ends the flow as a cancellation, and no sign-in request is
                    // sent.
                    facebookSignInListener.onFacebookSignInCancelled(failureMessage);
                }
            });
        } else {
            // Without a picture URI, sign-in continues with no avatar file path.
            signInWithSocialAccount(facebookUserInfo.getId(), DCSignInAccountType.facebook);
        }
    }

    /* sign in with Facebook */
    public void signInWithFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token counts as usable only if it exists and has not expired; then the login UI is
        // skipped.
        boolean isAccessTokenValid = accessToken != null && !accessToken.isExpired();
        if (isAccessTokenValid) {
            fetchFacebookUserInfo(accessToken);
        } else {
            // Otherwise the view must start the SDK login, whose result comes back through the
            // callback registered in initFacebookLoginManager.
            facebookSignInListener.onNeedFacebookPermission();
        }
    }

    /* Getter for Facebook Callback Manager*/
    public CallbackManager getFacebookCallbackManager() {
        // The view must pass this same instance to the SDK login call, because only this manager
        // carries the registered callback.
        return facebookCallbackManager;
    }

    /* initial Facebook Call back manager */
    public void initFacebookLoginManager(DCFacebookSignInListener listener) {
        /* reset listener */
        this.facebookSignInListener = listener;

        /* config Facebook SDK */
        if (!FacebookSdk.isFullyInitialized()) {
            // SDK setup and app activation run only until the SDK reports it is fully initialized.
            FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
            AppEventsLogger.activateApp(DCShared.app);
        }

        if (facebookCallbackManager != null) {
            // Removing the earlier registration first means repeated init calls leave one callback
            // on the shared LoginManager, bound to the newest listener.
            LoginManager.getInstance().unregisterCallback(facebookCallbackManager);
        }
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login continues straight into the Graph profile fetch with the new
                // token.
                AccessToken accessToken = loginResult.getAccessToken();
                fetchFacebookUserInfo(accessToken);
            }

            @Override
            public void onCancel() {

                // A user cancel is reported with the fixed reason "Cancelled".
                facebookSignInListener.onFacebookSignInCancelled("Cancelled");

            }

            @Override
            public void onError(FacebookException exception) {
                // SDK errors are passed to the view as a cancellation and also logged.
                facebookSignInListener.onFacebookSignInCancelled(exception.getLocalizedMessage());
                String TAG = DCAuthRepository.class.getSimpleName();
                Log.d(TAG, String.valueOf(exception.getLocalizedMessage()));
            }

        });

    }

    /* Getter for Facebook user information */
    public Profile getFacebookUserInfo() {
        return facebookUserInfo;
    }

    /* Setter for Facebook user information */
    public void setFacebookUserInfo(Profile info) {
        // Replaces the profile that getFacebookPhoto, signUpRx and signUpWithSocialAccountRx read.
        facebookUserInfo = info;
    }

    /* download Facebook photo in background */
    public void downloadFacebookAvatar(Uri uri, DCResponseCallback<String> avatarCallback) {
        /* Reset call back for download */
        this.avatarCallback = avatarCallback;

        /* Api Client send api to download photo */
        apiClientLegacyV2.downloadFile(uri.toString(), new DCResponseCallback<ResponseBody>() {
            // Each download gets a new single-thread executor, so the file copy runs off the
            // caller's thread.
            @Override
            public void onSuccess(ResponseBody data) {
                /* download data in background thread */
                ExecutorService executor = Executors.newSingleThreadExecutor();

                /* runs on the main thread with a Handler */
                Handler handler = new Handler(Looper.getMainLooper());
                // Writes the body to a fresh random JPG path and posts the result to the main
                // looper. Either the path or null is posted, and notifyFileDownloaded turns that
                // into success or failure.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            /* write body data to a random jpg file */
                            String filePath = DCPhotoUtils.randomJPGPath();
                            File targetFile = new File(filePath);
                            InputStream inputStream = null;
                            OutputStream outputStream = null;
                            try {
                                // Copies in 4096-byte chunks.
                                byte[] fileReader = new byte[4096];
                                // OkHttp returns -1 here when the length is unknown; the value is
                                // only used in the progress log.
                                long fileSize = data.contentLength();
                                long fileSizeDownloaded = 0;
                                inputStream = data.byteStream();
                                outputStream = new FileOutputStream(targetFile);

                                /* write data to output stream */
                                while (true) {
                                    /* read data */
                                    int read = inputStream.read(fileReader);

                                    /* exit condition */
                                    if (read == -1) {
                                        // -1 marks end of stream, the only way out of the loop.
                                        break;
                                    }

                                    outputStream.write(fileReader, 0, read);
                                    // Running total for the log; for example, two full reads give
                                    // 8192.
                                    fileSizeDownloaded += read;
                                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                                }

                                // Flushed before the success post so the file is complete when the
                                // callback reads the path.
                                outputStream.flush();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyFileDownloaded(filePath);
                                    }
                                });

                            } catch (IOException e) {
                                // A read or write failure posts null, which notifyFileDownloaded
                                // reports as a failure.
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyFileDownloaded(null);
                                    }
                                });
                            } finally {
                                // Both streams are closed whether the copy worked or not. A
                                // failing close is only printed by the outer catch, after any
                                // result has already been posted.
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Shutdown lets the submitted task finish and then ends the executor's thread.
                executor.shutdown();

            }

            @Override
            public void onFailure(String failureMessage) {
                // A failed network request reaches the avatar callback directly, without the
                // executor or the handler.
                avatarCallback.onFailure(failureMessage);
            }
        });
    }

    /* notify the listener with file path */
    @Override
    public void notifyFileDownloaded(String filePath) {
        // A null path means the copy failed, and the callback gets a fixed failure text instead of
        // a path.
        if (filePath == null) {
            avatarCallback.onFailure("Failed to upload an avatar");
            return;
        }
        avatarCallback.onSuccess(filePath);
    }

    /* -------------------------------- Sign up --------------------------------------------- */
    public void signUpRx(DCSignInAccountType type,
                         String password, String passwordConfirm,
                         String referralCode, String contactNumber,
                         String address, DCSignUpListener listener) {
        // Takes the display name from the stored profile for the given platform. It stays null
        // when no profile is stored, and the base sign-up receives it either way.
        String name = null;
        switch (type) {
            case facebook:
                if (facebookUserInfo != null) {
                    name = facebookUserInfo.getName();
                }
                break;
            case wechat:
                if (weiXinUserInfo != null) {
                    name = weiXinUserInfo.getNickName();
                }
                break;
        }
        super.signUpRx(type, password, passwordConfirm, referralCode, contactNumber, address, name, listener);
    }

    /**
     * Builds the social sign-up request from stored platform data. Facebook sends names and the
     * downloaded avatar file path, WeChat sends its union id, nickname and head image URL.
     */
    public void signUpWithSocialAccountRx(DCSignInAccountType type,
                                          String password, String passwordConfirm,
                                          String referralCode, String contactNumber,
                                          DCSignUpListener listener) {
        String socialAccountId = null;
        String name = null;
        String firstName = null;
        String lastName = null;
        String avatarUrl = null;
        String avatarFilePath = null;
        switch (type) {
            case facebook:
                if (facebookUserInfo != null) {
                    socialAccountId = facebookUserInfo.getId();
                    firstName = facebookUserInfo.getFirstName();
                    lastName = facebookUserInfo.getLastName();
                    name = facebookUserInfo.getName();
                    // Reads the avatar path that getFacebookPhoto stored on the member, so the
                    // member must be non-null here.
                    avatarFilePath = this.member.getAvatarFilePath();
                }
                break;
            case wechat:
                if (weiXinUserInfo != null) {
                    socialAccountId = weiXinUserInfo.getUnionId();
                    name = weiXinUserInfo.getNickName();
                    avatarUrl = weiXinUserInfo.getHeadImageUrl();
                }
                break;
        }
        // Falls back to the Shanghai id when no current region is set.
        Integer regionId = DCDefine.shanghaiId;

        if (DCShared.currentRegion != null) {
            regionId = DCShared.currentRegion.getId();
        }

        // Without a social id no request is made and the listener gets null.
        if (socialAccountId == null) {
            listener.onSignUpResult(null);
            return;
        }
        DisposableObserver<DCMemberModel> observer = apiClientRx.signUpWithSocialAccountRx(type, socialAccountId,
                password, passwordConfirm, referralCode, name, contactNumber,
                firstName, lastName, regionId, avatarUrl, avatarFilePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    @Override
                    public void onNext(DCMemberModel memberModel) {
                        if (memberModel != null) {
                            /* copy local store parameters */
                            Boolean memberExisted = member.getExisted();
                            String verifiedAccount = member.getVerifiedAccount();


                            /* reset new member to model */
                            member = memberModel;

                            /* restore local store parameters */
                            member.setExisted(memberExisted);
                            // After this, member and memberModel are the same object, so the saved
                            // and returned member include the restored fields.
                            member.setVerifiedAccount(verifiedAccount);


                            /* save member to preference */
                            DCPreferencesUtils.setMember(app, memberModel);

                            /* notify the listener with the new member */
                            listener.onSignUpResult(member);
                        } else {
                            // A null body is reported as null, the same as a failure with no
                            // readable messages.
                            listener.onSignUpResult(null);
                        }
                    }

                    // A parsed error body becomes an otherwise empty member carrying the server's
                    // full messages. The listener can thus tell validation errors apart from a
                    // null result.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        try {
                            /* handle error */
                            DCRetrofitException dcRetrofitException = (DCRetrofitException) e;
                            DCAuthResponseModel responseModel = dcRetrofitException.getErrorBodyAs(DCAuthResponseModel.class);
                            DCMemberModel memberModel = new DCMemberModel();
                            memberModel.setFullMessages(responseModel.getErrors().getFullMessages());
                            listener.onSignUpResult(memberModel);
                        } catch (Exception e1) {
                            // A non-Retrofit error, or an error body without errors, falls back to
                            // a null result.
                            e1.printStackTrace();
                            listener.onSignUpResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
        // Held by the shared composite so disposing it cancels the sign-up request.
        disposable.add(observer);
    }
}
