/*
 * Starts a WeChat sign-in chain: a token result leads to a user info request through the owner's
 * weixinApi, and that request's result goes to a new WeChatUserInfoCallback holding the same
 * SignUpRepository.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCWeiXinTokenModel;
import callbacks.ResultCallback;

class WeChatTokenCallback implements ResultCallback<DCWeiXinTokenModel> {
    public final SignUpRepository owner;

    public WeChatTokenCallback(SignUpRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(DCWeiXinTokenModel tokenModel) {
        final String errCode = tokenModel.getErrorCode();
        // Only a token response without an error code is used to request the user info
        if (errCode == null) {
            // The access token and open id together identify the user for the info call.
            owner.weixinApi.getUserInfo(tokenModel.getAccessToken(),
                    tokenModel.getOpenId(),
                    new WeChatUserInfoCallback(owner));
        }
    }

    @Override
    public final void onError(String errorMessage) { }
}
