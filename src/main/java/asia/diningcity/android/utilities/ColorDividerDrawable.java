package asia.diningcity.android.utilities;

import android.graphics.drawable.ColorDrawable;

/** A divider painted in one solid color. */
public class ColorDividerDrawable extends DividerDrawable {

    public ColorDividerDrawable(ColorDrawable drawable, int width, int height) {
        super(drawable, width, height);
    }
}
