/*
 * Supplies the two follow-list pages. Position 0 is the people the member follows and any other
 * position is the followers, each a new DCFollowersFragment with its follow type set.
 */
package asia.diningcity.android.fragments.me;

import androidx.fragment.app.FragmentManager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.enums.FollowRelation;
import asia.diningcity.android.R;

public class MeTabsAdapter extends FragmentPagerAdapter {
    /**
     * Must be set before titles are requested; getPageTitle reads it with no null check.
     */
    public Context context;

    public MeTabsAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    // page count
    @Override
    public int getCount() {
        // This must agree with getItem(), which only tells apart position 0 from any other.
        return 2;
    }

    // page title, first letter upper-cased
    @Override
    public CharSequence getPageTitle(int position) {
        Context ctx = context;
        // For example a resource reading "following" becomes "Following". An empty string would
        // throw at charAt(0).
        return position == 0 ?
                Character.toUpperCase(ctx.getString(R.string.following).charAt(0)) + ctx.getString(R.string.following).substring(1) :
                Character.toUpperCase(ctx.getString(R.string.followers).charAt(0)) + ctx.getString(R.string.followers).substring(1);
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 maps to follower, so a count above 2 would repeat the
        // followers page.
        FollowRelation followType = position == 0 ? FollowRelation.following : FollowRelation.follower;
        DCFollowersFragment fragment = new DCFollowersFragment();
        fragment.followType = followType;
        return fragment;
    }
}
