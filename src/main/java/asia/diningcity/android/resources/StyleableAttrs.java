package asia.diningcity.android.resources;

import asia.diningcity.android.R;

/**
 * The attribute sets the text field, text view and button views read from their layouts.
 */
public final class StyleableAttrs {
    public static final int[] cfEditText = R.styleable.cfEditText;
    public static final int[] cfTextView = R.styleable.cfTextView;
    public static final int[] DsButtonView = R.styleable.DsButtonView;
    public static final int[] DsButtonBadgeView = R.styleable.DsButtonBadgeView;

    private StyleableAttrs() {
    }
}
