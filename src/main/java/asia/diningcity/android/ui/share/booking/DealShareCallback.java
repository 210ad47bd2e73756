/*
 * Sends a WeChat chat message that opens a deal's page in a mini program, once the thumbnail image
 * is ready. The share fragment starts the thumbnail work and shows a progress indicator. It then
 * calls onThumbReady. That method hides the indicator and sends nothing if there is no image.
 * Otherwise it builds a mini-program message from the deal in shareInfo and hands it to the
 * app-wide WeChat API.
 */
package asia.diningcity.android.ui.share.booking;

import callbacks.ThumbCallback;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

class DealShareCallback implements ThumbCallback {

    public final DCBookingShareFragment fragment;
    public final DCBookingShareInfoModel shareInfo;

    public DealShareCallback(
            final DCBookingShareFragment fragment,
            final DCBookingShareInfoModel shareInfo
    ) {
        this.fragment = fragment;
        this.shareInfo = shareInfo;
    }

    @Override
    public final void onThumbReady(byte[] thumb) {
        // A null thumbnail ends the share quietly; both branches hide the indicator first so it
        // never stays on screen.
        if (thumb == null) {
            fragment.dismissHud();
            return;
        }
        fragment.dismissHud();

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "https://www.booking.example"; // 兼容低版本的网页链接
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        // Requires shareInfo to carry a deal; deal id 42 gives the path
        // "/deals/detail?deal_id=42&forward=true".
        miniProgram.path = "/deals/detail?deal_id=" + shareInfo.getDeal().getId() + "&forward=true";

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = shareInfo.getDeal().getName();
        msg.description = shareInfo.getDeal().getDescription();
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag lets the WeChat SDK's response be matched back to this request.
        req.transaction = DCBaseFragment.buildTimestampedKey("webpage");
        req.message = msg;

        // Session scene sends to a single chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppUtils.wxApi.sendReq(req);
    }
}
