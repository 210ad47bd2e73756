/*
 * Wraps a DsButtonView with a small count badge drawn above the button's top edge. The constructor
 * inflates the layout, pads the top and lets the badge draw into that padding, then applies text
 * and icon attributes to the button. After that, setBadgeCount and setTheme change only the badge.
 */
package asia.diningcity.android.ds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.resources.StyleableAttrs;
import asia.diningcity.android.utilities.ViewExtensionsKt;

public class DsButtonBadgeView extends ConstraintLayout {

    public final DsButtonView button;
    public final DsTextView badge;

    public DsButtonBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_button_badge_view, this);
        button = findViewById(R.id.button);
        badge = findViewById(R.id.tvBadge);

        int margin8px = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing8);
        // Top padding of the spacing8 size, with clipping to padding turned off, gives room for
        // the badge, which is shifted up by the same amount so it is not cut off.
        setPadding(0, margin8px, 0, 0);
        setClipToPadding(false);

        int offset = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing8);
        badge.setTranslationY(-offset);

        if (attrs != null) {
            try (TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.DsButtonBadgeView, 0, 0)) {
                // Attributes are read by position: 0 is the button text, 1 the icon name and 2 the
                // icon variant; a missing text becomes empty.
                String buttonText = ta.getString(0);
                if (buttonText == null) {
                    buttonText = "";
                }
                button.setButtonText(buttonText);
                DsIconView.IconName iconName = DsIconView.IconName.fromInt(ta.getInteger(1, 0));
                button.setButtonIconName(iconName);
                DsIconView.IconVariant iconVariant = DsIconView.IconVariant.fromInt(ta.getInteger(2, 0));
                button.setButtonIconStyle(iconVariant);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setBadgeCount(int count) {
        // Zero or negative counts hide the badge; counts above 99 are capped, so 150 shows 99+
        // while 42 shows 42.
        if (count > 0) {
            badge.setVisibility(VISIBLE);
            if (count > 99) {
                badge.setText("99+");
            } else {
                badge.setText(String.valueOf(count));
            }
        } else {
            badge.setVisibility(GONE);
        }
    }

    public void setButtonText(String text) {
        button.setButtonText(text);
    }

    public void setTheme(Theme theme) {
        // A null theme leaves the badge as it is.
        if (theme != null) {
            Drawable bg = ViewExtensionsKt.getViewDrawable(this, R.drawable.bg_circle);
            if (bg != null) {
                // mutate gives this badge its own drawable state, so the tint does not change
                // other views that use bg_circle.
                bg = bg.mutate();
                bg.setTint(theme.optionalColor);
                badge.setBackground(bg);
            }
            badge.setTextColor(theme.accentColor);
        }
    }
}
