/*
 * Loads banner slider images with Picasso at the screen width and a height of 80% of it,
 * center-cropped. URL loads first ask DCUtils for a resized image URL at that same size, so the
 * fetched image matches the local resize. Resource loads skip that step.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.widget.ImageView;

import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class DCImageLoadingService implements ImageLoadingService {

    public static final String TAG = "DCImageLoadingService";
    private Context context;

    public DCImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives (int)(1080 * 0.8) = 864 px; the cast drops any
        // fraction.
        int height = (int) (width * 0.8);
        // Uses the same width and height as the Picasso resize below.
        String resizeUrl = DCUtils.getResizedImageUrl(url, width, height, 100);
        Picasso.get().load(resizeUrl).resize(width, height).centerCrop().into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width * 0.8);
        Picasso.get().load(resource).resize(width, height).centerCrop().into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width * 0.8);
        String resizeUrl = DCUtils.getResizedImageUrl(url, width, height, 100);
        // The placeholder shows while loading, and the error drawable shows if loading fails.
        Picasso.get().load(resizeUrl).placeholder(placeHolder).error(errorDrawable).resize(width, height).centerCrop().into(imageView);
    }
}
