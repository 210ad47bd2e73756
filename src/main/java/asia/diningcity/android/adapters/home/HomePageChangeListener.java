/*
 * Keeps the carousel dots in step with the ViewPager. Scroll and selection callbacks each post a
 * runnable to the fragment's UI thread, which marks the dot at the reported position as selected
 * and clears the others. Nothing is posted once the fragment or its activity is gone.
 */
package asia.diningcity.android.adapters.home;

import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.fragments.home.DCHomeFragment;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final EventCardViewHolder holder;
    public final DCHomeFragment fragment;
    public HomePageChangeListener(EventCardViewHolder holder, DCHomeFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }
    @Override public void onPageScrollStateChanged(int state) {}
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, position is the first page being displayed, so the highlight follows
        // the leftmost visible page.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new IndicatorSelectRunnable(this, position));
        }
    }
    @Override
    public void onPageSelected(int position) {
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new IndicatorSelectPageRunnable(this, position));
        }
    }
}
