/*
 * Second step of the restaurant share. It builds a WeChat image message from the compressed bytes,
 * then saves the wechat_thumb drawable and compresses it with a limit of 32000 for the thumbnail
 * that WeChatRestaurantShareCallback attaches before sending. The share button, disabled when
 * sharing began, is re-enabled at full opacity on each failure exit here; on success the next
 * callback does that.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ImageUtils;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;

class RestaurantShareImageCallback implements callbacks.ThumbCallback {
    public final RestaurantShareClickListener owner;
    
    public RestaurantShareImageCallback(RestaurantShareClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onThumbReady(byte[] pixels) {
        // Null bytes end the share, and the button is restored so the user can try again.
        if (pixels == null) {
            owner.fragment.hideHud();
            owner.fragment.shareButton.setEnabled(true);
            owner.fragment.shareButton.setAlpha(1);
        } else {
            owner.fragment.hideHud();
            WXImageObject imageObj = new WXImageObject(BitmapFactory.decodeByteArray(pixels, 0, pixels.length));
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObj;
    
            DCEventShareRestaurantFragment fragment = owner.fragment;
    
            Bitmap original = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.wechat_thumb);
            File thumbPath = ImageUtils.saveBitmap(original, ImageUtils.getMediaDirectory(fragment.getContext()));
            // If the thumbnail cannot be saved, no later callback will run, so the button must be
            // restored here.
            if (thumbPath == null) {
                fragment.hideHud();
                fragment.shareButton.setEnabled(true);
                fragment.shareButton.setAlpha(1);
            } else {
                ImageUtils.compressImageAsync(thumbPath.getPath(), 32000, fragment.disposables12, new WeChatRestaurantShareCallback(this, message));
            }
        }
    }
}
