/*
 * Gesture listener that overrides only onSingleTapConfirmed; every other callback keeps
 * SimpleOnGestureListener's default.
 */
package asia.diningcity.android.utilities;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        throw null;
    }
}
