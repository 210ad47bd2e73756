/*
 * Calls DCBaseFragment.popFragment when the photo viewer's toolbar navigation button is clicked,
 * but only while the fragment is attached to an activity.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ReviewPhotosNavigationClickListener implements View.OnClickListener {
    public final ReviewPhotosToolbarRunnable owner;

    public ReviewPhotosNavigationClickListener(ReviewPhotosToolbarRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
