/*
 * Builds derived ColorStateLists whose colors have their alpha doubled, and supplies a fallback
 * for null lists.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

public abstract class ColorStates {
    public static final int[] PRESSED_STATE = {
            android.R.attr.state_pressed
    };
    public static final int[] FOCUSED_STATE = {
            android.R.attr.state_focused
    };
    public static final int[] SELECTED_PRESSED_STATE = {
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };
    public static final int[] SELECTED_STATE = {
            android.R.attr.state_selected
    };

    /**
     * Spec order matters because ColorStateList takes the first matching spec: selected beats
     * focused, and StateSet.NOTHING catches every other state. Each color is read from a different
     * source state, so selected uses the selected+pressed color and the fallback uses the pressed
     * color.
     */
    public static ColorStateList buildStateList(ColorStateList colorStateList) {
        int[][] stateSpecs = new int[][]{
                SELECTED_STATE,
                FOCUSED_STATE,
                StateSet.NOTHING
        };
        int[] colors = new int[]{
                colorForStateDoubled(colorStateList, SELECTED_PRESSED_STATE),
                colorForStateDoubled(colorStateList, FOCUSED_STATE),
                colorForStateDoubled(colorStateList, PRESSED_STATE)
        };

        return new ColorStateList(stateSpecs, colors);
    }

    // Returns the color for the given state with its alpha doubled, capped at 255.
    public static int colorForStateDoubled(ColorStateList colorStateList, int[] stateSpec) {
        // Example: alpha 96 becomes 192, while alpha 144 would become 288 and is capped to 255. A
        // null list gives color 0, whose alpha stays 0.
        int color = 0;
        if ( colorStateList != null ) {
            color = colorStateList.getColorForState(stateSpec, colorStateList.getDefaultColor());
        }

        var alpha = Color.alpha(color) * 2;

        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.min(alpha, 255));
    }

    /**
     * A null list becomes one that is transparent in every state.
     */
    public static ColorStateList orEmpty(ColorStateList colorStateList) {
        return colorStateList != null ? colorStateList : ColorStateList.valueOf(0);
    }
}
