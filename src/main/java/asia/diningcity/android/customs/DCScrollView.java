/*
 * ScrollView that passes each scroll offset change to a single public listener. getInstance builds
 * one in code with the listener already set. An instance inflated from XML needs listner assigned
 * directly before it reports anything.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DCScrollView extends ScrollView {

    /* ------- Properties ------- */
    public DCScrollViewListener listner;

    public static DCScrollView getInstance(Context context, DCScrollViewListener listner) {
        DCScrollView scrollView = new DCScrollView(context);
        scrollView.listner = listner;
        return scrollView;
    }

    /* ------- Constructor Methods ------- */
    public DCScrollView(Context context) {
        super(context);
    }

    public DCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DCScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* ------- Override Methods ------- */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base ScrollView handles the change first, and only then is the listener told.
        super.onScrollChanged(l, t, oldl, oldt);

        // With no listener set, scrolling works as usual and reports nothing.
        if (this.listner != null) {
            listner.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /* ------- Interface ------- */
    public interface DCScrollViewListener {
        /**
         * All four values are pixel scroll offsets: the new position first, then the previous one.
         */
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }
}
