/*
 * Opens a fresh DCDraftsFragment in place of the reviews screen on each click, with no tag and the
 * third replaceFragment argument set to true.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class DraftsClickListener implements View.OnClickListener {
  public final DCMyReviewsFragment fragment;

  public DraftsClickListener(DCMyReviewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.replaceFragment(new DCDraftsFragment(), null, true);
  }
}
