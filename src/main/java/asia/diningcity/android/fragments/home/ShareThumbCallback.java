/*
 * Shares a restaurant once its thumbnail bytes are ready. The loading HUD is dismissed, and when
 * bytes are present, a webpage message with the restaurant's name and detail URL is sent to the
 * timeline scene through AppUtils.wxApi.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.AppUtils;

import callbacks.ThumbCallback;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class ShareThumbCallback implements ThumbCallback {
    public final DCRestaurantFragment fragment;

    public ShareThumbCallback(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onThumbReady(byte[] thumbBuffer) {
        // A null thumbnail ends the flow, and no share request is sent.
        if (thumbBuffer == null) {
            fragment.dismissHud();
        } else {
            fragment.dismissHud();
            WXWebpageObject webPage = new WXWebpageObject();

            webPage.webpageUrl = fragment.restaurant.getWebsiteDetailUrl();
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = fragment.restaurant.getName();
            msg.description = fragment.restaurant.getWebsiteDetailUrl();

            msg.mediaObject = webPage;
            msg.thumbData = thumbBuffer;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The request carries the detail URL as both the link and the description, the
            // thumbnail as thumbData, and a transaction key from buildTimestampedKey.
            req.transaction = DCBaseFragment.buildTimestampedKey("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            AppUtils.wxApi.sendReq(req);
        }
    }
}
