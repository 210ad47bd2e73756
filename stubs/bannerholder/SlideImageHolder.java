// Stand-in for the banner slider library's slide holder, under the name the app imports (the library is not served by any registry here).
package bannerholder;

import android.widget.ImageView;

public class SlideImageHolder {
    public final ImageView imageView;

    public SlideImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
