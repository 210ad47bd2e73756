/*
 * Subclass of ColorDrawableInfo that adds no fields; it only passes its arguments upward.
 */
package asia.diningcity.android.utilities;

import android.graphics.drawable.ColorDrawable;

public class ColorDrawableInfoWithExtras extends ColorDrawableInfo {
    public ColorDrawableInfoWithExtras(ColorDrawable drawable, int width, int height) {
        super(drawable, width, height);
    }
}
