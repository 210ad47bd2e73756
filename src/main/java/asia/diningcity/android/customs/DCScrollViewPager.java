/*
 * Pager whose swipe paging can be turned off. When the flag is false, both touch hooks return
 * false, so the pager neither takes touches away from its children nor handles swipes itself.
 * Children still receive their own touches.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DCScrollViewPager extends DCViewPager {

    /* ------- Properties ------- */
    private boolean isPageScrollEnabled = true;


    /* ------- Constructor Methods ------- */
    public DCScrollViewPager(Context context) {
        super(context);
    }

    public DCScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /* ------- Override Methods ------- */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not handle the event, so swipes do not turn
        // pages.
        if (!isPageScrollEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting means a drag over a child stays with that child instead of being taken
        // by the pager.
        if (!isPageScrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /* ------- Open Methods ------- */
    public void setPageScrollEnabled(boolean isPageScrollEnabled) {
        this.isPageScrollEnabled = isPageScrollEnabled;
    }

}
