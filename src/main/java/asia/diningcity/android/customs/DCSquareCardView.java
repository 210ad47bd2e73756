/*
 * A card that measures itself as a square. It uses its width in portrait and its height in
 * landscape, based on the configuration captured once when the view is built.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class DCSquareCardView extends CardView {
    public final Configuration configuration;

    public DCSquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.configuration = getResources().getConfiguration();
    }

    /**
     * Keeps the card square: sized by the width in portrait and by the height in landscape.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (configuration.orientation) {
            // portrait mode
            case Configuration.ORIENTATION_PORTRAIT:
                // Passing the width spec for both sides makes the height equal to the width; a
                // spec of exactly 400 px yields 400 by 400.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            // landscape mode
            case Configuration.ORIENTATION_LANDSCAPE:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            // Any orientation value other than portrait or landscape throws `AssertionError`
            // during measurement.
            default:
                throw new AssertionError("This should not be the case.");
        }
    }
}
