/*
 * A `RelativeLayout` that passes itself to `AppUtils.configureRootLayout` as soon as it is created
 * from XML attributes.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import asia.diningcity.android.utilities.AppUtils;

public class DCRootRelativeLayout extends RelativeLayout {

    public DCRootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.configureRootLayout(this);
    }
}
