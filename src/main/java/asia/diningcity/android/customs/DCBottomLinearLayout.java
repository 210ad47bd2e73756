/*
 * Linear layout that fills its background with the status bar color resource and, on API 30 and
 * above, hands window insets to an InsetsListener built with 1 and itself.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.flow.InsetsListener;
import asia.diningcity.android.R;

public class DCBottomLinearLayout extends LinearLayout {

    public static final int DEFAULT_STATE = 0;

    public DCBottomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(R.color.color_set_status_bar_color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setOnApplyWindowInsetsListener(new InsetsListener(1, this));
        }
    }
}
