/*
 * Last step of the restaurant share. It puts the compressed thumbnail bytes on the prepared WeChat
 * message and sends it to the Moments timeline. In both branches it hides the HUD and re-enables
 * the share button at full opacity, which ends the disabled state set when sharing began.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

class WeChatRestaurantShareCallback implements callbacks.ThumbCallback {
    public final RestaurantShareImageCallback owner;
    public final WXMediaMessage message;
    
    public WeChatRestaurantShareCallback(RestaurantShareImageCallback owner, WXMediaMessage message) {
        this.owner = owner;
        this.message = message;
    }
    
    @Override
    public final void onThumbReady(byte[] pixels) {
        if (pixels == null) {
            owner.owner.fragment.hideHud();
            owner.owner.fragment.shareButton.setEnabled(true);
            owner.owner.fragment.shareButton.setAlpha(1);
        } else {
            owner.owner.fragment.hideHud();
            message.thumbData = pixels;
    
            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = DCBaseFragment.buildTimestampedKey("img");
            request.message = message;
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
            // sendReq only hands the request over to WeChat, so the button is restored right away
            // without waiting for the share outcome.
            AppUtils.wxApi.sendReq(request);
            owner.owner.fragment.shareButton.setEnabled(true);
            owner.owner.fragment.shareButton.setAlpha(1);
        }
    }
}
