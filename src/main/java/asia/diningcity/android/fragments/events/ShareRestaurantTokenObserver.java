/*
 * First step of building the restaurant share image. It receives an access token, then requests a
 * WeChat QR code for the restaurant using the share image key, the user's invite code and that
 * token. That request runs on the IO scheduler, delivers to ShareBitmapObserver on the main
 * thread, and is kept in the fragment's disposables12.
 */
package asia.diningcity.android.fragments.events;

import android.util.Log;

import asia.diningcity.android.model.DCQRCodeAccessTokenModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class ShareRestaurantTokenObserver extends DisposableObserver {
    public final DCEventShareRestaurantFragment fragment;

    public ShareRestaurantTokenObserver(DCEventShareRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        if(e.getLocalizedMessage() != null) {
            Log.e(this.fragment.TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object o) {
        DCQRCodeAccessTokenModel response = (DCQRCodeAccessTokenModel)o;
        String token = response.getAccessToken();
        // A detached fragment has no context for reading preferences, so no QR code is requested.
        if(this.fragment.getContext() != null) {
            String invitationCode = PreferenceUtils.getInviteCode(this.fragment.getContext());
            // A missing invite code is sent as an empty string so the QR request still goes out.
            if(invitationCode == null) {
                invitationCode = "";
            }
            DisposableObserver d = this.fragment.weChatApi.getWeChatQRCode(
                    this.fragment.restaurant.getId(), this.fragment.shareImageKey, invitationCode,
                    token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ShareBitmapObserver(this.fragment));
            fragment.disposables12.add(d);
        }
    }
}
