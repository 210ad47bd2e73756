package asia.diningcity.android.customs;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {

    // Applies the font resource only when an id is set; with 0 the default typeface is kept.
    private void setCFFont(Context context) {
        Integer cfResId = 0;
        if (cfResId != 0) {
            try {
                Typeface typeface = d1.k.a(cfResId, context);
                setTypeface(typeface);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected FontTextView() {
        super(null, null, 0);
    }

}
