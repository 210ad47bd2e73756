/*
 * Second step of the QR share. It turns the compressed image bytes into a WeChat image message,
 * then saves the bundled wechat_thumb drawable to the media directory and compresses it with a
 * limit of 32000. WeChatImageShareCallback then attaches that thumbnail and sends the message. The
 * HUD is hidden on every path, including both failure exits.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ImageUtils;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;

class QRShareImageCallback implements callbacks.ThumbCallback {
    public final QRShareClickListener owner;
    
    public QRShareImageCallback(QRShareClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onThumbReady(byte[] pixels) {
        if (pixels == null) {
            owner.fragment.hideHud();
        } else {
            // The HUD is hidden before thumbnail work starts, so no progress indicator shows while
            // the thumbnail is compressed.
            owner.fragment.hideHud();
            WXImageObject imageObj = new WXImageObject(BitmapFactory.decodeByteArray(pixels, 0, pixels.length));
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObj;
    
            DCEventShareQRCodeFragment fragment = owner.fragment;
    
            Bitmap original = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.wechat_thumb);
            File thumbPath = ImageUtils.saveBitmap(original, ImageUtils.getMediaDirectory(fragment.getContext()));
            // If the thumbnail cannot be saved, the share ends without anything being sent.
            if (thumbPath == null) {
                fragment.hideHud();
            } else {
                ImageUtils.compressImageAsync(thumbPath.getPath(), 32000, fragment.disposables, new WeChatImageShareCallback(this, message));
            }
        }
    }
}
