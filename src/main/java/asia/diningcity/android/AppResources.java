package asia.diningcity.android;

/**
 * Resource groups the design-system views read.
 */
public final class AppResources {

    /** The attribute sets the icon, search and stepper views read from their layouts. */
    public static final class StyleableAttrs {
        public static final int[] dsIconView = R.styleable.dsIconView;
        public static final int[] dsSearchView = R.styleable.dsSearchView;
        public static final int[] dsStepperView = R.styleable.dsStepperView;

        private StyleableAttrs() {
        }
    }

    private AppResources() {
    }
}
