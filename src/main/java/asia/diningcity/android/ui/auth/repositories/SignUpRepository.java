/*
 * Builds and sends sign-up requests for a new member, either from credentials (phone or email with
 * a verification token and password) or from a linked social account. Both methods gather optional
 * fields and use region 31 when AppState has no region. Each subscribes the API call on the IO
 * scheduler and delivers results on the main thread. The returned observer is added to the
 * repository's CompositeDisposable, and AuthResponseObserver or SocialSignUpSubscriber handles the
 * reply.
 */
package asia.diningcity.android.ui.auth.repositories;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.enums.AppState;
import app.enums.AuthMethod;

import asia.diningcity.android.App;

import java.util.HashMap;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Concrete implementation to handle Member sign up case.
 */
public class SignUpRepository extends AuthRepository {
    public SignUpRepository(App app, CompositeDisposable disposables) {
        super(app, disposables);
    }
    /**
     * Only WeChat supplies a nickname, taken from the weixinUserInfo stored by
     * WeChatUserInfoCallback. Any other platform signs up without one.
     */
    public final void signUpWithCredentials(AuthMethod platform, String verifiedAccount, String countryCode, String token, String accountName, String password, MemberUpdateCallback callback) {
        String nickname = null;
        switch (platform) {
            case wechat:
                if (weixinUserInfo != null) {
                    nickname = weixinUserInfo.getNickName();
                }
                break;
            default:
                break;
        }
        Integer regionId = 31;
        if (AppState.region != null) {
            regionId = AppState.region.getId();
        }

        // authApi.params is a map held on authApi and reused across requests, so it is cleared
        // first to keep fields from an earlier call out of this one.
        authApi.resetParams();
        // The same token is sent under mobile_token or email_token depending on which account is
        // given. If both a phone and an email are present, it goes under both keys.
        if (verifiedAccount != null) {
            authApi.params.put("mobile", verifiedAccount);
            if (token != null) {
                authApi.params.put("mobile_token", token);
            }
        }
        if (accountName != null) {
            authApi.params.put("email", accountName);
            if (token != null) {
                authApi.params.put("email_token", token);
            }
        }
        if (nickname != null) {
            authApi.params.put("nickname", nickname);
        }
        if (password != null) {
            authApi.params.put("password", password);
        }
        if (countryCode != null) {
            authApi.params.put("country_code", countryCode);
        }
        // region_id is always sent, for example 31 when AppState.region is null.
        authApi.params.put("region_id", regionId);

        DisposableObserver apiRequest =
                authApi.service.signUpRx(authApi.headers, authApi.params).subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribeWith(new AuthResponseObserver(this, callback));
        this.disposables.add(apiRequest);
    }
    /**
     * Social sign-up needs a WeChat union id. For any other platform, or when no WeChat user info
     * is loaded, accountToken stays null and the callback gets null without any request.
     */
    public final void signUpWithSocial(AuthMethod platform, String phone, String countryCode, String phoneToken, String email, MemberUpdateCallback callback) {
        String accountToken = null;
        String nickname = null;
        String avatarUrl = null;
        switch (platform) {
            case wechat:
                if (weixinUserInfo != null) {
                    accountToken = weixinUserInfo.getUnionId();
                    nickname = weixinUserInfo.getNickName();
                    avatarUrl = weixinUserInfo.getHeadImageUrl();
                }
                break;
            default:
                break;
        }
        Integer regionId = 31;
        if (AppState.region != null) {
            regionId = AppState.region.getId();
        }

        if (accountToken == null) {
            callback.onMemberUpdated(null);
            return;
        }

        authApi.resetParams();
        authApi.headers.put("Accept-version", 2);

        // Fields go as multipart form parts keyed under middleName, for example member[uid] and
        // member[mobile]. The replace call swaps the {0} placeholder for middleName.
        HashMap<String, RequestBody> params = new HashMap<>();
        MediaType formData = MultipartBody.FORM;
        String middleName = "member";
        params.put("{0}[uid]".replace("{0}", middleName), RequestBody.create(formData, accountToken));
        if (phone != null) {
            params.put("{0}[mobile]".replace("{0}", middleName), RequestBody.create(formData, phone));
        }
        if (countryCode != null) {
            params.put("{0}[country_code]".replace("{0}", middleName), RequestBody.create(formData, countryCode));
        }
        if (phoneToken != null) {
            params.put("{0}[mobile_token]".replace("{0}", middleName), RequestBody.create(formData, phoneToken));
        }
        if (nickname != null) {
            params.put("{0}[nickname]".replace("{0}", middleName), RequestBody.create(formData, nickname));
        }
        if (email != null) {
            params.put("{0}[email]".replace("{0}", middleName), RequestBody.create(formData, email));
        }
        // The region is sent as text, for example "31" when no region is set.
        params.put("{0}[region_id]".replace("{0}", middleName), RequestBody.create(formData, String.valueOf(regionId)));
        if (avatarUrl != null) {
            params.put("{0}[remote_avatar_url]".replace("{0}", middleName), RequestBody.create(formData, avatarUrl));
        }

        DisposableObserver apiRequest = authApi.service.signUpWithSocialAccountRx(platform.id(), authApi.headers, null, params)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribeWith(new SocialSignUpSubscriber(this, callback));
        this.disposables.add(apiRequest);
    }
}
