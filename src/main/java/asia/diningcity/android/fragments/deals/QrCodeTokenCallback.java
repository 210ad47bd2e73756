/*
 * First step of showing the deal's QR code on the share screen. It receives an access token, then
 * asks the share service for the deal's QR code with it, and QrCodeBitmapCallback displays the
 * result.
 */
package asia.diningcity.android.fragments.deals;

import android.util.Log;

import asia.diningcity.android.model.DCQRCodeAccessTokenModel;

import callbacks.ResultCallback;

class QrCodeTokenCallback implements ResultCallback<DCQRCodeAccessTokenModel>
{
    public final DCShareMomentsFragment fragment;

    public QrCodeTokenCallback(DCShareMomentsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorText)
    {
        Log.d("DCShareMomentsFragment", errorText);
    }

    @Override
    public final void onSuccess(DCQRCodeAccessTokenModel qrCodeAccessTokenModel)
    {
        // A detached fragment drops the token, so no second request is made.
        if(this.fragment.getContext() == null) return;
        String token = qrCodeAccessTokenModel.getAccessToken();
        // Without a deal there is no id to request, so the token goes unused.
        if(this.fragment.deal != null)
        {
            this.fragment.shareService.getDealQRCode(new QrCodeBitmapCallback(this.fragment), this.fragment.deal.getId(), token);
        }
    }
}
