/*
 * Final step of sharing a screenshot to the moments feed through the WeChat SDK. It attaches the
 * compressed thumbnail to the message prepared by ImageCompressCallback and sends a timeline
 * request through AppUtils.wxApi. It then re-enables the share button that ShareClickListener
 * disabled, on both the failure and the send paths.
 */
package asia.diningcity.android.fragments.deals;

import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import callbacks.ThumbCallback;

class WeChatThumbCallback implements ThumbCallback
{
    public final ImageCompressCallback parent;

    public final WXMediaMessage message;

    public WeChatThumbCallback(ImageCompressCallback parent, WXMediaMessage message)
    {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void onThumbReady(byte[] thumbData)
    {
        if(thumbData == null)
        {
            // The fragment is reached through ImageCompressCallback and then ShareClickListener.
            this.parent.parent.fragment.dismissHud();
            this.parent.parent.fragment.shareButton.setEnabled(true);
            this.parent.parent.fragment.shareButton.setAlpha(1.0f);
            return;
        }
        this.parent.parent.fragment.dismissHud();
        this.message.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets its own transaction key, built by buildTimestampedKey with the "img"
        // prefix.
        req.transaction = this.parent.parent.fragment.buildTimestampedKey("img");
        req.message = this.message;
        // WXSceneTimeline sends the message to the moments timeline rather than a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        AppUtils.wxApi.sendReq(req);
        // The button is restored right after sendReq, whatever the outcome of the send.
        this.parent.parent.fragment.shareButton.setEnabled(true);
        this.parent.parent.fragment.shareButton.setAlpha(1.0f);
    }
}
