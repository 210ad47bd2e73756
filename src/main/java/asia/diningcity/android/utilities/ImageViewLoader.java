package asia.diningcity.android.utilities;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

/**
 * A LoadListener that sets the drawable supplied by a producer on an ImageView.
 */
public final class ImageViewLoader implements LoadListener {

    public final ImageView imageView;
    public final Function0 imageProvider;

    public ImageViewLoader(ImageView imageView, Function0 imageProvider) {
        this.imageView = imageView;
        this.imageProvider = imageProvider;
    }

    /**
     * The producer must return a Drawable or null; any other type throws ClassCastException.
     * onSuccess does nothing.
     */
    @Override
    public void onLoad() {
        // Get the Drawable object from the lambda function
        Drawable drawable = (Drawable) this.imageProvider.invoke();

        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onSuccess() {
    }
}
