package transforms;

import android.graphics.Bitmap;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import imaging.ImageOptions;

/** A Picasso transformation that rounds the corners of an image, or crops it to an oval. */
public class ImageTransformation implements Transformation {
    private final Transformation rounded;

    public ImageTransformation(ImageOptions options) {
        rounded = new RoundedTransformationBuilder()
                .cornerRadiusDp(options.cornerRadius)
                .oval(options.oval)
                .build();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return rounded.transform(source);
    }

    @Override
    public String key() {
        return rounded.key();
    }
}
