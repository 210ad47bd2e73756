/*
 * AMap map view whose touch handling can be switched off at runtime. setScrollEnabled sets a flag
 * that dispatchTouchEvent checks only on ACTION_DOWN. Returning false for a down event tells the
 * parent this view took no part in the gesture, so the rest of that gesture is not delivered to it
 * and the map neither pans nor zooms.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;

public class DCLockableMapView extends MapView {

    /* ------- Properties ------- */
    private boolean isScrollEnabled = true;


    /* ------- Constructor Methods ------- */
    public DCLockableMapView(Context context) {
        super(context);
    }

    public DCLockableMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DCLockableMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DCLockableMapView(Context context, AMapOptions options) {
        super(context, options);
    }


    /* ------- Open Methods ------- */
    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }


    /* ------- Override Methods ------- */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN never carries pointer index bits, so comparing the raw action still catches
        // it.
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                if (isScrollEnabled) {
                    // Handle dispatch touch event
                    return super.dispatchTouchEvent(ev);
                } else {
                    // Ignore touches while the map is locked
                    return false;
                }

            default:
                // Moves and ups pass through whatever the flag says, so a gesture that began while
                // unlocked keeps working if the map is locked partway through it.
                return super.dispatchTouchEvent(ev);
        }
    }

}
