/*
 * Runnable posted by BottomSheetShowListener that smoothly scrolls the offer sheet to its end over
 * 1000 ms.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls the offer sheet's {@link NestedScrollView} down to the bottom of its last child.
 */
class ScrollToBottomRunnable implements Runnable {

    public final BottomSheetShowListener host;

    public ScrollToBottomRunnable(BottomSheetShowListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        int height = host.fragment.scrollView.getHeight();

        int childCount = host.fragment.scrollView.getChildCount();
        // The target Y is the last child's bottom plus its bottom margin plus the view's bottom
        // padding; with no children it falls back to the view's own height.
        if (childCount > 0) {
            View child = host.fragment.scrollView.getChildAt(childCount - 1);
            // The cast requires the child's layout params to be FrameLayout params.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            height = child.getBottom() + lp.bottomMargin + host.fragment.scrollView.getPaddingBottom();
        }

        final NestedScrollView view = host.fragment.scrollView;
        int scrollX = 0;
        int scrollY = height;
        // smoothScrollBy takes deltas, so the current scroll is subtracted. At scrollY 300 with a
        // target of 900 it scrolls by 600, and X returns to 0.
        view.smoothScrollBy(scrollX - view.getScrollX(), scrollY - view.getScrollY(), 1000);
    }
}
