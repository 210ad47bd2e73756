// Bridge: the calendar library's support pager adapter stands for AndroidX's PagerAdapter (see ViewPager).
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
