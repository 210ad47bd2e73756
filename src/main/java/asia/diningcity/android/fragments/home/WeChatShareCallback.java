/*
 * Once a share thumbnail is ready, dismisses the progress indicator and sends the restaurant to a
 * chat session as a mini-program card through the WeChat SDK. The card uses the restaurant name as
 * its title and opens the collections detail path for this restaurant's id.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.utilities.AppUtils;

import callbacks.ThumbCallback;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

class WeChatShareCallback implements ThumbCallback {

    private final DCRestaurantFragment fragment;

    WeChatShareCallback(final DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThumbReady(byte[] thumbData) {
        // A null thumbnail still dismisses the indicator, but no share request is sent.
        if (thumbData == null) {
            fragment.dismissHud();
            return;
        }
        fragment.dismissHud();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.webpage.example"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        // A restaurant id of 42 gives the path /collections/detail?rid=42&forward=true.
        miniProgramObj.path = "/collections/detail?rid=" +fragment.restaurant.getId()+"&forward=true";

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = fragment.restaurant.getName();
        msg.description = "";
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The session scene delivers the card into a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppUtils.wxApi.sendReq(req);
    }
}
