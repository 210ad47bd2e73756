package asia.diningcity.android.attrs;

import asia.diningcity.android.R;

/**
 * The attribute set the tag group reads from its layout.
 */
public final class StyleableAttrs {
    public static final int[] CFTagViewGroup = R.styleable.CFTagViewGroup;

    private StyleableAttrs() {
    }
}
