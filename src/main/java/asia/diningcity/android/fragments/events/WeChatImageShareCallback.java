/*
 * Last step of the QR share. It attaches the compressed thumbnail bytes to the prepared WeChat
 * message and sends it through the shared API instance. The HUD is hidden in both branches, and
 * null bytes end the share without sending.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

class WeChatImageShareCallback implements callbacks.ThumbCallback {
    public final WXMediaMessage message;
    public final QRShareImageCallback owner;
    
    public WeChatImageShareCallback(QRShareImageCallback owner, WXMediaMessage message) {
        this.owner = owner;
        this.message = message;
    }
    
    @Override
    public final void onThumbReady(byte[] pixels) {
        if (pixels == null) {
            owner.owner.fragment.hideHud();
        } else {
            owner.owner.fragment.hideHud();
            message.thumbData = pixels;
    
            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = DCBaseFragment.buildTimestampedKey("img");
            request.message = message;
            // WXSceneTimeline sends the post to WeChat Moments, not to a single chat.
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
            AppUtils.wxApi.sendReq(request);
        }
    }
}
