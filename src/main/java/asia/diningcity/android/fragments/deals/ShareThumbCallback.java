/*
 * Shares the deal to a WeChat chat as a mini-program card once its thumbnail bytes are ready. The
 * HUD is hidden in both cases, and a null thumbnail ends the share without sending anything.
 */
package asia.diningcity.android.fragments.deals;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.AppUtils;

import callbacks.ThumbCallback;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

class ShareThumbCallback implements ThumbCallback {
    public final DCDealFragment fragment;

    public ShareThumbCallback(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThumbReady(byte[] image) {
        if (image == null) {
            fragment.hideHud();
            return;
        }
        fragment.hideHud();

        // wechat mini program share
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.app.example";
        miniProgramObj.userName = "MINI_PROGRAM_USERNAME";
        // The page path carries the deal id; for example, deal 42 gives
        // "/deals/detail?deal_id=42&forward=true".
        miniProgramObj.path = "/deals/detail?deal_id=" + fragment.deal.getId() + "&forward=true";

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = fragment.deal.getName();
        msg.description = fragment.deal.getDescription();
        msg.thumbData = image;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request's transaction key comes from buildTimestampedKey with the "webpage" prefix.
        req.transaction = DCBaseFragment.buildTimestampedKey("webpage");
        req.message = msg;
        // The session scene sends the card to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppUtils.wxApi.sendReq(req);
    }
}
