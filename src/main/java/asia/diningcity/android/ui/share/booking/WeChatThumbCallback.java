/*
 * Once compressImageAsync has a thumbnail ready, dismisses the fragment's HUD and sends the
 * restaurant to WeChat as a mini-program message through AppUtils.wxApi.
 */
package asia.diningcity.android.ui.share.booking;

import callbacks.ThumbCallback;

import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

class WeChatThumbCallback implements ThumbCallback {
    public final DCBookingShareFragment fragment;
    public final DCBookingShareInfoModel shareInfo;

    public WeChatThumbCallback(DCBookingShareFragment fragment,
                               DCBookingShareInfoModel shareInfo) {
        this.fragment = fragment;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onThumbReady(byte[] thumbData) {
        // The HUD shown before compression is dismissed on both paths; a null thumbnail ends the
        // share with nothing sent.
        if (thumbData == null) {
            fragment.dismissHud();
            return;
        }
        fragment.dismissHud();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.tablebooking.example";
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        // The restaurant id and name are read here without checks, relying on executeWeChatShare
        // having checked both. For example, id 42 yields
        // "/collections/detail?rid=42&forward=true".
        String path = "/collections/detail?rid="
                + shareInfo.getRestaurant().getId()
                + "&forward=true";
        miniProgramObj.path = path;
        // Create mini program message
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareInfo.getRestaurant().getName();
        msg.description = "";
        // The compressed bytes become the message thumbnail as passed in, and the description is
        // left empty.
        msg.thumbData = thumbData;
        // Send request
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = 0;
        AppUtils.wxApi.sendReq(req);
    }
}
