/*
 * Second step of sharing a screenshot to the moments feed through the WeChat SDK. It receives the
 * compressed image bytes from the ShareClickListener step and wraps them in a WXImageObject inside
 * a WXMediaMessage. It then compresses the same file again and passes the message to
 * WeChatThumbCallback, which adds the thumbnail and sends it.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import asia.diningcity.android.utilities.ImageUtils;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;

import callbacks.ThumbCallback;

class ImageCompressCallback implements ThumbCallback
{
    public final ShareClickListener parent;

    public final File file;

    public ImageCompressCallback(ShareClickListener parent, File file)
    {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public final void onThumbReady(byte[] thumbData)
    {
        // A null result ends the chain: the HUD closes and the share button that
        // ShareClickListener disabled is restored.
        if(thumbData == null)
        {
            this.parent.fragment.dismissHud();
            this.parent.fragment.shareButton.setEnabled(true);
            this.parent.fragment.shareButton.setAlpha(1.0f);
            return;
        }
        this.parent.fragment.dismissHud();
        Bitmap bmp = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
        WXImageObject imageObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // On this path the share button stays disabled; WeChatThumbCallback re-enables it when the
        // thumbnail step finishes.
        ImageUtils.compressImageAsync(this.file.getPath(), 32000L, this.parent.fragment.disposables7, new WeChatThumbCallback(this, msg));
    }
}
