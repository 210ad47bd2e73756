/*
 * FrameLayout that installs a DsInsetsListener at construction on API 30 and later. Changing
 * hasBottomPadding requests insets again, so they are dispatched anew with the new flag.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DsInsetFrameLayout extends FrameLayout {

    public boolean hasBottomPadding = false;

    public DsInsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setOnApplyWindowInsetsListener(new DsInsetsListener(this));
        }
    }

    public void setHasBottomPadding(boolean hasBottomPadding) {
        this.hasBottomPadding = hasBottomPadding;
        requestApplyInsets();
    }

}
