/*
 * Button that replaces its typeface with one of five bundled Noto Sans weights, picked by an
 * integer read from its XML attributes. Both attribute constructors read that number into fontNo
 * and then call setCFFont, which maps it to a font resource and applies it. The context-only
 * constructor does neither, so it keeps the inherited typeface.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;

public class CFButton extends AppCompatButton {

    /* ------- Constructor Methods ------- */
    public CFButton(Context context) {
        super(context);
    }

    public CFButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing 0 for both default style arguments means only values written in the XML, or in a
        // style it names, are seen.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CFButton, 0, 0);
        try {
            // Field initializers run before this line, so the -1 start value is replaced here; a
            // missing attribute gives 1, regular weight.
            fontNo = a.getInteger(0, 1);
        } finally {
            a.recycle();
        }

        setCFFont(context);
    }

    public CFButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CFButton, 0, 0);
        try {
            fontNo = a.getInteger(0, 1);
        } finally {
            a.recycle();
        }

        setCFFont(context);
    }


    /* ------- Private Methods ------- */
    private int fontNo = -1;

    private void setCFFont(Context context) {
        Integer fontId = 0;
        switch (fontNo) {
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

        // Any number outside 1 to 5, such as the -1 start value, leaves fontId at 0 and the
        // current typeface untouched.
        if (fontId != 0) {
            try {
                // A font that cannot be loaded only logs a stack trace, so construction still
                // finishes.
                setTypeface(ResourcesCompat.getFont(context, fontId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
