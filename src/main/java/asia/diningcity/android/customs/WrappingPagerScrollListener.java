/*
 * Stores each newly selected page position in the pager's pageIndex and requests a new layout pass
 * for the pager.
 */
package asia.diningcity.android.customs;

class WrappingPagerScrollListener extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener {
    public final DCWrappingViewPager pager;

    public WrappingPagerScrollListener(DCWrappingViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        pager.pageIndex = position;
        pager.requestLayout();
    }
}
