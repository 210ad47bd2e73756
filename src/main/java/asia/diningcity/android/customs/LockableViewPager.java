/*
 * DCViewPager that ignores swipes while pageScrollEnabled is false, because both touch methods
 * then return false without calling the pager. The field starts false, so a new instance ignores
 * touches until setPageScrollEnabled(true) is called.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableViewPager extends DCViewPager
{
    public boolean pageScrollEnabled;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        return pageScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        return pageScrollEnabled && super.onTouchEvent(event);
    }

    public void setPageScrollEnabled(boolean pgEnabled){
        pageScrollEnabled = pgEnabled;
    }

    protected LockableViewPager()
    {
        super(null, null);
    }

    public LockableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
