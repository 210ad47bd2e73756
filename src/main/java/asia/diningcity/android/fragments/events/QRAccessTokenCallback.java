/*
 * First step in loading the share QR code. Once an access token arrives, it requests the QR bitmap
 * for the signed-in member, passing the nickname, user id, region keyword and token, and hands the
 * result to QRBitmapCallback. Errors are only logged.
 */
package asia.diningcity.android.fragments.events;

import android.util.Log;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCQRCodeAccessTokenModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AppState;

class QRAccessTokenCallback implements callbacks.ResultCallback<DCQRCodeAccessTokenModel> {
    public final DCEventShareQRCodeFragment fragment;
    
    public QRAccessTokenCallback(DCEventShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(String error) {
        Log.e(fragment.tag, error);
    }
    
    @Override
    public final void onSuccess(DCQRCodeAccessTokenModel data) {
        String accessToken = data.getAccessToken();
        DCMemberModel member = AppState.member;
        // The request is made only when there is a member nickname, a live context and a stored
        // user id; otherwise the token is dropped without any message.
        if (member != null && member.getNickname() != null && fragment.getContext() != null
                && PreferenceUtils.getUserId(fragment.getContext()) != null) {
            // falls back to Shanghai when no region is stored
            DCRegionModel region = PreferenceUtils.getSelectedRegion(fragment.getContext());
            String regionKeyword = region == null ? "shanghai" : region.getKeyword();
            fragment.qrCodeRepository.loadQRCode(AppState.member.getNickname(), PreferenceUtils.getUserId(fragment.getContext()), null,
                    regionKeyword, accessToken, new QRBitmapCallback(fragment));
        }
    }
}
