package asia.diningcity.android.customs;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

public class FontTextView extends AppCompatTextView {

    // Applies the font resource only when an id is set; with 0 the default typeface is kept.
    private void setCFFont(Context context) {
        Integer cfResId = 0;
        if (cfResId != 0) {
            try {
                Typeface typeface = ResourcesCompat.getFont(context, cfResId);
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
