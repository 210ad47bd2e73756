/*
 * Keeps a dot marker on the first two tabs of the feed home tab layout in step with the pager. The
 * dot shows on the current page's tab and is hidden on the other. The scroll and selection
 * callbacks run the same loop, and selection also requests login when the second page opens while
 * AppState.member is null.
 */
package asia.diningcity.android.fragments.feed;

import app.enums.AppState;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;

class FeedPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DCFeedsHomeFragment fragment;

    public FeedPageChangeListener(DCFeedsHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only an offset of exactly 1.0 updates the dots; any partial scroll returns at once.
        if (positionOffset != 1.0f) {
            return;
        }

        // Only tabs 0 and 1 are checked, so the layout must have at least two tabs. A tab with no
        // dot_tip view is skipped.
        for (int i = 0; i < 2; i++) {
            View view = fragment.tabLayout.getTabAt(i).findViewById(R.id.dot_tip);
            if (view != null) {
                if (position == i) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {
        for (int i = 0; i < 2; i++) {
            View view = fragment.tabLayout.getTabAt(i).findViewById(R.id.dot_tip);
            if (view != null) {
                if (position == i) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Example: selecting position 1 while AppState.member is null calls setNeedLogin. Position
        // 0 never does.
        if (position == 1 && AppState.member == null) {
            fragment.navigationViewModel.setNeedLogin();
        }
    }
}
