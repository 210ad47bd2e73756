/*
 * Supplies the two feed tabs. Position 0 is the around-you feed and any other position is the
 * following feed; each is a new DCFeedsFragment with insets off and a fullscreen mode that hides
 * the status bar.
 */
package asia.diningcity.android.adapters.feed;

import app.enums.FeedFilter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;

public class FeedPagerAdapter extends FragmentPagerAdapter {
    /**
     * Not set by the constructor. It must be assigned before getPageTitle runs, or the string
     * lookup fails on a null context.
     */
    public Context context;

    public FeedPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.context.getString((position == 0) ? R.string.feed_pager_adapter : R.string.feed_pager_adapter_2);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 maps to aroundYou, so any other position, including out-of-range ones,
        // builds a following feed.
        FeedFilter filter = (position == 0) ? FeedFilter.aroundYou : FeedFilter.following;
        DCFeedsFragment feedsFragment = new DCFeedsFragment();

        feedsFragment.feedType = filter;
        feedsFragment.insetsEnabled = false;
        feedsFragment.fullscreenType = FullscreenMode.fullscreen_hide_status;

        return feedsFragment;
    }
}
