package asia.diningcity.android.styles;

import asia.diningcity.android.R;

/**
 * The attribute sets the search bar and the animated button read from their layouts.
 */
public final class StyleableAttrs {
    public static final int[] DCLottieButton = R.styleable.DCLottieButton;
    public static final int[] DCSearchBar = R.styleable.DCSearchBar;

    private StyleableAttrs() {
    }
}
