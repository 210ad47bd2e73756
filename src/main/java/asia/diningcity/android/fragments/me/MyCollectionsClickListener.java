/*
 * Replaces the host fragment with a new collections screen on every click; unlike the reviews
 * menu, it does not check for a member.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class MyCollectionsClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public MyCollectionsClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.replaceFragment(new DCMyCollectionsFragment(), null, true);
    }
}
