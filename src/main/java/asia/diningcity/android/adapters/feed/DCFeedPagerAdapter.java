/*
 * Supplies a two-page fragment pager. Page 0 shows feeds around the user and page 1 shows feeds
 * from followed members; each page is a feeds fragment built for its screen type, and the page
 * titles follow the same index.
 */
package asia.diningcity.android.adapters.feed;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.global.DCFeedScreenType;

public class DCFeedPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public DCFeedPagerAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);

        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only position 0 gives the around-you page; every other position is treated as the
        // following page.
        return DCFeedsFragment.getInstance(position == 0 ? DCFeedScreenType.aroundYou : DCFeedScreenType.following);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return (position == 0) ? context.getString(R.string.feeds_around_you) : context.getString(R.string.feeds_following);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null; //Do not save the state
    }
}
