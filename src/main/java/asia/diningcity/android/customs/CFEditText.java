/*
 * Text input that sets its typeface to one of five Noto Sans weights, chosen by an integer layout
 * attribute. The constructor reads the attribute into fontStyle and then calls setCFFont, which
 * maps it to a font resource and loads it through FontLoader.
 */
package asia.diningcity.android.customs;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import asia.diningcity.android.R;
import asia.diningcity.android.resources.StyleableAttrs;

import fonts.FontLoader;

public class CFEditText extends AppCompatEditText {

    public int fontStyle = -1;

    public CFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.cfEditText, 0, 0);
        try {
            // Reads index 0 of StyleableAttrs.cfEditText; when the attribute is absent the value
            // is 1, so the regular weight applies.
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

        // A style outside 1 to 5 leaves fontId at 0 and keeps the inherited typeface; a failed
        // load only prints the stack trace.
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
