/*
 * Handles a WeChat token reply, the step before fetching user info. With an error code, the stored
 * refresh token is cleared and a new authorization code is requested. Otherwise any new refresh
 * token is kept in default preferences, and the access token and open id are used to fetch the
 * user info, which WeChatUserInfoCallback handles.
 */
package asia.diningcity.android.ui.auth.repositories;

import callbacks.ResultCallback;

import asia.diningcity.android.model.DCWeiXinTokenModel;

import androidx.preference.PreferenceManager;

class WeChatTokenCallback2 implements ResultCallback<DCWeiXinTokenModel> {

    private final SignUpRepository repository;

    WeChatTokenCallback2(SignUpRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onSuccess(DCWeiXinTokenModel result) {
        String errorCode = result.getErrorCode();
        if (errorCode != null) {
            PreferenceManager.getDefaultSharedPreferences(repository.app).edit().putString("PREF_KEY_WEIXIN_REFRESH_TOKEN", null).apply();
            repository.requestWeixinAuthCode();
        } else {
            String refreshToken = result.getRefreshToken();
            if (refreshToken != null) {
                PreferenceManager.getDefaultSharedPreferences(repository.app).edit().putString("PREF_KEY_WEIXIN_REFRESH_TOKEN", refreshToken).apply();
            }
            repository.weixinApi.getUserInfo(result.getAccessToken(), result.getOpenId(), new WeChatUserInfoCallback(repository));
        }
    }

    @Override
    public final void onError(String message) {
        // Do nothing
    }

}
