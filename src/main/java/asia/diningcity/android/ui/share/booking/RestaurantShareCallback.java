/*
 * Posts a restaurant's website detail page to WeChat Moments as a link card, once a thumbnail has
 * been produced. A null thumbnail only hides the progress indicator. Otherwise the indicator is
 * hidden and a webpage message is built from the restaurant in shareInfo. The message is sent
 * through the app-wide WeChat API.
 */
package asia.diningcity.android.ui.share.booking;

import callbacks.ThumbCallback;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class RestaurantShareCallback implements ThumbCallback {

    public final DCBookingShareFragment fragment;
    public final DCBookingShareInfoModel shareInfo;

    public RestaurantShareCallback(
            final DCBookingShareFragment fragment,
            final DCBookingShareInfoModel shareInfo
    ) {
        this.fragment = fragment;
        this.shareInfo = shareInfo;
    }

    @Override
    public final void onThumbReady(byte[] thumb) {
        // Indicator is dismissed on both paths; a missing image means nothing is sent.
        if (thumb == null) {
            fragment.dismissHud();
            return;
        }
        fragment.dismissHud();

        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getRestaurant().getWebsiteDetailUrl();
        msg.title = shareInfo.getRestaurant().getName();
        // The detail URL serves as both the link target and the visible description.
        msg.description = shareInfo.getRestaurant().getWebsiteDetailUrl();
        msg.mediaObject = webpage;

        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag built from "img" lets the SDK's response be matched back to this request.
        req.transaction = DCBaseFragment.buildTimestampedKey("img");
        req.message = msg;
        // Timeline scene posts to Moments instead of a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        AppUtils.wxApi.sendReq(req);
    }
}
