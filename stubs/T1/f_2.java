// Bridge: stands for androidx.viewpager.widget.ViewPager.OnPageChangeListener; each callback calls the short-named member.
package T1;

import androidx.viewpager.widget.ViewPager;

public interface f_2 extends ViewPager.OnPageChangeListener {
    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageScrollStateChanged */
    void c(int state);

    /** onPageSelected */
    void d(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        c(state);
    }

    @Override
    default void onPageSelected(int position) {
        d(position);
    }
}
