package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pager that sizes its height to the page at pageIndex and can block swiping.
 */
public class DCWrappingViewPager extends DCViewPager
{
    public int pageIndex = 0;
    public boolean pageScrollEnabled = true;

    public DCWrappingViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        b(new WrappingPagerScrollListener(this));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        // When scrolling is disabled, no touch is intercepted or consumed, so the events go
        // elsewhere.
        return pageScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        return pageScrollEnabled && super.onTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec)
    {
        try
        {
            // Only for unspecified or at-most heights: the adapter's page view at pageIndex is
            // measured with unlimited height, and that height becomes an exact spec. Child order
            // is the order pages were added in, not page order, so the page is not taken by
            // child index.
            int mode = MeasureSpec.getMode(heightSpec);
            // Unspecified means that we are determining the appropriate size to make
            // the new layout, so we want to use the new (possibly unknown) size.
            if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST)
            {
                View ppp = (View) getAdapter().instantiateItem(this, pageIndex);
                if (ppp != null)
                {
                    // force the content to be laid out based on it's maximum size
                    ppp.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    heightSpec = MeasureSpec.makeMeasureSpec(ppp.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
            }
        }
        catch (Exception e)
        {
            // A measuring error is logged and the unchanged spec is used.
            e.printStackTrace();
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    public void setPageScrollEnabled(boolean pgEnabled)
    {
        pageScrollEnabled = pgEnabled;
    }
}
