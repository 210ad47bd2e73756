package asia.diningcity.android.adapters;

import android.widget.ImageView;

import asia.diningcity.android.activities.MainActivity;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

/**
 * The banner slider's image loading service, set by MainActivity; images load through Picasso.
 * Holds a MainActivity reference, which is assigned from outside.
 */
public class MainActivityRef implements ImageLoadingService {

    public MainActivity activity;

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.get().load(resource).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        Picasso.get().load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);
    }

}
