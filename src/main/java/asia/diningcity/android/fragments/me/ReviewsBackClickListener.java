/*
 * Back handler for the reviews toolbar. On click it calls DCBaseFragment.popFragment, but only
 * while the fragment held by the parent runnable is attached to an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ReviewsBackClickListener implements View.OnClickListener {
  public final MyReviewsToolbarRunnable parent;

  public ReviewsBackClickListener(MyReviewsToolbarRunnable parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(View v) {
    if (parent.fragment.getActivity() != null) {
      DCBaseFragment.popFragment();
    };
  }
}
