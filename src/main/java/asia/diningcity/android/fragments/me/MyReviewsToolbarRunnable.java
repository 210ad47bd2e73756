/*
 * Posted work that installs ReviewsBackClickListener as the reviews toolbar's navigation handler,
 * and does nothing while the toolbar field is still null.
 */
package asia.diningcity.android.fragments.me;

class MyReviewsToolbarRunnable implements Runnable {
  public final DCMyReviewsFragment fragment;
  public MyReviewsToolbarRunnable(DCMyReviewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (fragment.toolbar != null) {
      fragment.toolbar.setNavigationOnClickListener(new ReviewsBackClickListener(this));
    }
  }
}
