package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's swipeable pager of views. */
public class DCViewPager extends ViewPager {

    public DCViewPager(Context context) {
        super(context);
    }

    public DCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a listener told of page scrolls and page changes. */
    public void b(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
