/*
 * Builds a design-system button from an inflated layout that holds an icon, a label and a loading
 * animation, styled by size, style and an elevated flag. init reads the attributes and calls the
 * setters in a set order: corner radius and elevation come before the style, and the style comes
 * before the icon, because applyStyle and updateIconColor read those fields. Backgrounds are
 * ripple state lists whose shapes get the corner radius. Text and icon colours follow the style
 * and the enabled state, and onMeasure fixes the height by size.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.resources.StyleableAttrs;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import com.airbnb.lottie.LottieAnimationView;

import logging.AppLogger;

import lombok.Getter;

// primary, secondary, tertiary
public class DsButtonView extends FrameLayout {

    /**
     * Corner radius in pixels used by getRoundedDrawable and setButtonBackgroundColor; it is read
     * only when a background is built, so changing it alone does not redraw.
     */
    public int cornerRadius = 0;
    /**
     * size and style start at the values the enum parsers fall back to and are replaced during
     * init.
     */
    public ButtonSize size = ButtonSize.SIZE_40;
    public ButtonStyle style = ButtonStyle.PRIMARY;

    public DsIconView icon;
    public DsTextView text;
    public LinearLayout iconContainer;
    public LottieAnimationView loadingView;

    /**
     * Chooses between the two background variants in applyStyle; it is read from attributes before
     * the style is applied.
     */
    public boolean elevated = true;

    /**
     * Inflates the button layout, then applies attributes (corner radius, elevated, loading, size,
     * style, text, icon name, icon on the right, icon variant), each read at its styleable index.
     */
    public final void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_button, this);
        icon = findViewById(R.id.icon);
        text = findViewById(R.id.text);
        iconContainer = findViewById(R.id.iconContainer);
        loadingView = findViewById(R.id.loadingView);

        int horizontalPadding = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing12);
        // Only horizontal padding is set here because the height comes from onMeasure.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);

        cornerRadius = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.button_rounded_corner);

        if (attrs != null) {
            try (TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.DsButtonView, 0, 0)) {
                // Corner radius and elevation are read first because setButtonStyle builds the
                // background from them straight away.
                cornerRadius = ta.getDimensionPixelSize(R.styleable.DsButtonView_dsButtonCornerRadius, cornerRadius);
                elevated = ta.getBoolean(R.styleable.DsButtonView_dsButtonElevated, true);

                ButtonSize size = ButtonSize.fromInt(ta.getInt(R.styleable.DsButtonView_dsButtonSize, 0));
                setButtonSize(size);

                ButtonStyle style = ButtonStyle.fromInt(ta.getInt(R.styleable.DsButtonView_dsButtonStyle, 0));
                setButtonStyle(style);

                String buttonText = ta.getString(R.styleable.DsButtonView_dsButtonText);
                if (buttonText == null) {
                    buttonText = "";
                }
                setButtonText(buttonText);

                // The icon name is applied after the style so that updateIconColor sees the final
                // style.
                DsIconView.IconName iconName = DsIconView.IconName.fromInt(ta.getInteger(R.styleable.DsButtonView_dsButtonIconName, 0));
                setButtonIconName(iconName);

                DsIconView.IconVariant iconVariant = DsIconView.IconVariant.fromInt(ta.getInteger(R.styleable.DsButtonView_dsButtonIconVariant, 0));
                setButtonIconStyle(iconVariant);

                boolean right = ta.getBoolean(R.styleable.DsButtonView_dsButtonIconRight, false);
                setButtonIconRight(right);

                // Loading is applied last; true only schedules the spinner, as setLoading shows.
                boolean isLoading = ta.getBoolean(R.styleable.DsButtonView_dsButtonLoading, false);
                setLoading(isLoading);
            }
        } else {
            // Without attributes the default size and style are still applied, so the background,
            // text appearance and colours get set.
            setButtonSize(ButtonSize.SIZE_40);
            setButtonStyle(ButtonStyle.PRIMARY);
        }
    }

    /**
     * Constructor for programmatic instantiation (no XML attributes).
     */
    public DsButtonView(Context c) {
        super(c);
        init(null);
    }

    /**
     * Constructor for XML inflation.
     */
    public DsButtonView(Context c, AttributeSet attrs) {
        super(c, attrs);
        init(attrs);
    }

    /**
     * Each style has an elevated and a flat ripple background; the text and icon colours are
     * refreshed as well because they depend on the style.
     */
    public final void applyStyle() {
        if (style == ButtonStyle.SECONDARY) {
            setBackground(getRoundedDrawable(elevated ? R.drawable.ripple_white_gray : R.drawable.ripple_white_border_ivory));
        } else if (style == ButtonStyle.TERTIARY) {
            setBackground(getRoundedDrawable(elevated ? R.drawable.ripple_transparent_soild : R.drawable.ripple_transparent_border));
        } else {
            setBackground(getRoundedDrawable(elevated ? R.drawable.ripple_primary : R.drawable.ripple_primary_flat));
        }

        text.setTextColor(ViewExtensionsKt.getViewColor(this, getTextColorRes()));
        updateIconColor();
    }

    public final Drawable getRoundedDrawable(int drawableResId) {
        // Drawables other than StateListDrawable, including null, are returned as loaded, without
        // the corner radius.
        Drawable drawable = ViewExtensionsKt.getViewDrawable(this, drawableResId);
        if (drawable instanceof StateListDrawable) {
            // mutate gives this drawable its own constant state, so setting radii does not alter
            // the shared resource used by other buttons.
            drawable = drawable.mutate();
            StateListDrawable stateListDrawable = (StateListDrawable) drawable;
            // apply the corner radius to every GradientDrawable state
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int stateCount = stateListDrawable.getStateCount();
                for (int i = 0; i < stateCount; i++) {
                    Drawable stateDrawable = stateListDrawable.getStateDrawable(i);
                    if (stateDrawable instanceof GradientDrawable) {
                        ((GradientDrawable) stateDrawable).setCornerRadius(cornerRadius);
                    }
                }
            } else {
                Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                if (constantState instanceof DrawableContainer.DrawableContainerState) {
                    Drawable[] children = ((DrawableContainer.DrawableContainerState) constantState).getChildren();
                    if (children != null && children.length != 0) {
                        for (Drawable child : children) {
                            if (child instanceof GradientDrawable) {
                                ((GradientDrawable) child).setCornerRadius(cornerRadius);
                            }
                        }
                    } else {
                        AppLogger.logger.logMessage("drawables array is null or empty");
                    }
                } else {
                    AppLogger.logger.logFormatted("StateListDrawable constantState unavailable: %s",
                            constantState != null ? constantState.getClass().getName() : null);
                }
            }
        }
        return drawable;
    }

    /**
     * Disabled buttons use gray5 whatever their style; enabled primary buttons use white and
     * enabled secondary and tertiary ones use gray2.
     */
    private int getTextColorRes() {
        int colorRight = R.color.gray2;
        if (isEnabled()) {
            if (style == ButtonStyle.PRIMARY) {
                colorRight = R.color.white;
            }
        } else {
            colorRight = R.color.gray5;
        }
        return colorRight;
    }

    public final void updateIconColor() {
        // A hidden icon keeps its old colour; setButtonIconName calls this again after making an
        // icon visible.
        if (icon.getVisibility() == VISIBLE) icon.setIconColor(ViewExtensionsKt.getViewColor(this, getTextColorRes()));
    }

    public void setButtonBackgroundColor(int color) {
        // Replaces the ripple state list with a plain rounded fill of one colour; nothing changes
        // if round_bg is not a GradientDrawable.
        Drawable drawable = ViewExtensionsKt.getViewDrawable(this, R.drawable.round_bg);
        if (drawable != null) {
            drawable = drawable.mutate();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradient = (GradientDrawable) drawable;
                gradient.setColor(color);
                gradient.setCornerRadius(cornerRadius);
                setBackground(drawable);
            }
        }
    }

    public void setButtonIconName(DsIconView.IconName iconName) {
        icon.setIconName(iconName);
        // A null or NONE name hides the icon so it takes no space beside the text.
        boolean hasIcon = !(iconName == null || iconName == DsIconView.IconName.NONE);
        icon.setVisibility(hasIcon ? VISIBLE : GONE);
        updateIconColor();
    }

    public void setButtonIconRight(boolean iconRight) {
        // Reversing the container's layout direction puts the icon after the text without
        // reordering the views.
        iconContainer.setLayoutDirection(iconRight ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void setButtonIconStyle(DsIconView.IconVariant iconVariant) {
        icon.setIconStyle(iconVariant);
    }

    public void setButtonSize(ButtonSize size) {
        this.size = size;
        int fontSizePx = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing8);
        // The minimum width is a multiple of the spacing8 dimension: 8 times for SIZE_24 and 15
        // times otherwise.
        setMinimumWidth(size == ButtonSize.SIZE_24 ? fontSizePx * 8 : fontSizePx * 15);

        int appearance = R.style.AppTextAppearance_Button;
        // Only SIZE_24 uses the small text appearance; SIZE_40 and SIZE_48 share the regular one.
        if (this.size == ButtonSize.SIZE_24) appearance = R.style.AppTextAppearance_Button_Small;
        text.setTextAppearance(getContext(), appearance);
    }

    public void setButtonStyle(ButtonStyle style) {
        this.style = style;
        applyStyle();
    }

    public void setButtonText(String buttonText) {
        this.text.setText(buttonText);
    }

    public void setButtonTextColor(int textColor) {
        text.setTextColor(textColor);
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);

        // Colours are recomputed because getTextColorRes depends on isEnabled; the background is
        // not rebuilt.
        text.setTextColor(ViewExtensionsKt.getViewColor(this, getTextColorRes()));
        updateIconColor();
    }

    /**
     * Swaps the icon and text container for the spinner; setLoading posts it with a delay.
     */
    public final Runnable loadingRunnable = () -> {
        loadingView.setVisibility(VISIBLE);
        iconContainer.setVisibility(GONE);
    };

    public void setLoading(boolean isLoading) {
        // Removing any pending post first means repeated calls leave at most one scheduled, and
        // false cancels a spinner that has not appeared yet.
        AppUtils2.getMainHandler().removeCallbacks(loadingRunnable);

        if (isLoading) {
            // The spinner appears only after 300 ms, so loading that ends sooner never shows it.
            AppUtils2.getMainHandler().postDelayed(loadingRunnable, 300);
        } else {
            loadingView.setVisibility(GONE);
            iconContainer.setVisibility(VISIBLE);
        }
    }

    public void setTheme(Theme theme) {
        // A theme fills the background with its accent colour; null restores the style's own
        // background and colours.
        if (theme != null) {
            setButtonBackgroundColor(theme.accentColor);
        } else {
            applyStyle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced per size: SIZE_24 uses spacing15, SIZE_48 uses spacing48, and SIZE_40
        // or anything else uses spacing24, all measured EXACTLY while the width spec passes
        // through unchanged.
        int fontSizePx = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing24);
        if (size == ButtonSize.SIZE_24) {
            fontSizePx = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing15);
        } else if (size == ButtonSize.SIZE_48) {
            fontSizePx = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing48);
        }
        // keep width to fit children
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fontSizePx, MeasureSpec.EXACTLY));
    }

    /**
     * Lombok generates getters for variantName and value.
     */
    @Getter
    public enum ButtonSize {
        SIZE_40("s40", 0),
        SIZE_24("s24", 1),
        SIZE_48("s48", 2);

        private final String variantName;
        private final int value;

        ButtonSize(String variant, int value) {
            this.variantName = variant;
            this.value = value;
        }

        /**
         * Maps attribute integers; values outside 0 to 2 fall back to SIZE_40.
         */
        public static ButtonSize fromInt(int value) {
            switch (value) {
                case 0:
                    return SIZE_40;
                case 1:
                    return SIZE_24;
                case 2:
                    return SIZE_48;
                default:
                    return SIZE_40;
            }
        }

        /**
         * Matches the digits 40, 24 or 48, not variantName; null or any other text gives SIZE_40.
         */
        public static ButtonSize fromString(String value) {
            if (value == null) return SIZE_40;

            switch (value) {
                case "40":
                    return SIZE_40;
                case "24":
                    return SIZE_24;
                case "48":
                    return SIZE_48;
                default:
                    return SIZE_40;
            }
        }
    }

    @Getter
    public enum ButtonStyle {
        PRIMARY("primary", 0),
        SECONDARY("secondary", 1),
        TERTIARY("tertiary", 2);

        private final String variantName;
        private final int value;

        ButtonStyle(String variantName, int value) {
            this.variantName = variantName;
            this.value = value;
        }

        /**
         * Values outside 0 to 2 fall back to PRIMARY.
         */
        public static ButtonStyle fromInt(int value) {
            switch (value) {
                case 0:
                    return PRIMARY;
                case 1:
                    return SECONDARY;
                case 2:
                    return TERTIARY;
                default:
                    return PRIMARY;
            }
        }

        /**
         * Matches variantName exactly and is case-sensitive; null or unknown text gives PRIMARY.
         */
        public static ButtonStyle fromString(String value) {
            if (value == null) return PRIMARY;

            switch (value) {
                case "primary":
                    return PRIMARY;
                case "secondary":
                    return SECONDARY;
                case "tertiary":
                    return TERTIARY;
                default:
                    return PRIMARY;
            }
        }
    }
}
