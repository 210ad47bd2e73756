/*
 * View touch listener implementing onTouch, the single method of View.OnTouchListener.
 */
package asia.diningcity.android.utilities;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        throw null;
    }
}
