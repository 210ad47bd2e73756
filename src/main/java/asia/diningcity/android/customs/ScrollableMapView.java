/*
 * MapView that can refuse touches: while scrollEnabled, which starts false, is false, a touch-down
 * returns false, so the view receives no further events of that gesture. Other events pass through
 * unchanged.
 */
package asia.diningcity.android.customs;

import android.view.MotionEvent;

import com.amap.api.maps.MapView;

public class ScrollableMapView extends MapView
{
    public boolean scrollEnabled;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            return scrollEnabled && super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollEnabled(boolean pgEnabled)
    {
        scrollEnabled = pgEnabled;
    }

    protected ScrollableMapView()
    {
        super(null);
    }
}
