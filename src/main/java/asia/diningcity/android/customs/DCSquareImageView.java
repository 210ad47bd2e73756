/*
 * An image view that measures itself as a square. It takes the width spec in portrait and the
 * height spec in landscape, using the configuration read when the view was built.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DCSquareImageView extends AppCompatImageView {
    public final Configuration configuration;

    public DCSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.configuration = getResources().getConfiguration();
    }

    /**
     * Feeding one spec to both sides forces equal width and height; any orientation value other
     * than portrait or landscape throws `AssertionError`.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (configuration.orientation) {
            // portrait mode.
            case Configuration.ORIENTATION_PORTRAIT:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            // landscape mode.
            case Configuration.ORIENTATION_LANDSCAPE:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                throw new AssertionError("This should not be the case.");
        }
    }
}
