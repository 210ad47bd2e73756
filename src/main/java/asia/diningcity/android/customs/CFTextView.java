/*
 * Text label that loads one of five Noto Sans weights, picked by an integer layout attribute, and
 * can switch to any font resource later. The constructor stores the attribute in fontStyle and
 * calls setCFFont; setFontById skips the mapping and loads the given resource directly.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import asia.diningcity.android.R;
import asia.diningcity.android.resources.StyleableAttrs;

import fonts.FontLoader;

public class CFTextView extends AppCompatTextView {

    public int fontStyle = -1;

    public CFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.cfTextView, 0, 0);
        try {
            // Reads index 0 of StyleableAttrs.cfTextView, defaulting to 1 (regular) when unset,
            // which replaces the field's initial -1.
            fontStyle = typedArray.getInteger(0, 1);
        } finally {
            typedArray.recycle();
        }

        setCFFont(context);
    }

    private void setCFFont(Context context) {
        int fontId = 0;

        switch (fontStyle) {
            case 1:
                fontId = R.font.notosans_regular;
                break;
            case 2:
                fontId = R.font.notosans_medium;
                break;
            case 3:
                fontId = R.font.notosans_bold;
                break;
            case 4:
                fontId = R.font.notosans_semibold;
                break;
            case 5:
                fontId = R.font.notosans_light;
                break;
        }

        // Styles other than 1 to 5 keep fontId at 0, so the current typeface stays.
        if (fontId != 0) {
            try {
                Typeface customFont = FontLoader.loadFont(fontId, context);
                setTypeface(customFont);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setFontById(int fontId, Context context) {
        // An id of 0 does nothing; a load that throws is logged and leaves the typeface unchanged.
        if (fontId != 0) {
            try {
                Typeface customFont = FontLoader.loadFont(fontId, context);
                setTypeface(customFont);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
