/*
 * A `ConstraintLayout` that passes itself to `AppUtils.configureRootLayout` as soon as it is
 * created from XML attributes.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.utilities.AppUtils;

public class DCRootConstraintLayout extends ConstraintLayout {

    public DCRootConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.configureRootLayout(this);
    }
}
