/*
 * Immutable holder pairing a ColorDrawable with a width and height, set once in the constructor
 * with no checks.
 */
package asia.diningcity.android.utilities;

import android.graphics.drawable.ColorDrawable;

public class ColorDrawableInfo {
    public final ColorDrawable drawable;
    public final int width;
    public final int height;

    public ColorDrawableInfo(ColorDrawable drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }
}
