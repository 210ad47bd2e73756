package asia.diningcity.android.utilities;

import android.graphics.drawable.Drawable;

/** A divider to paint around list items: what to paint and the strip width and height. */
public class DividerDrawable {
    public final Drawable drawable;
    public final int width;
    public final int height;

    public DividerDrawable(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }
}
