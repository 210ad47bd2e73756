/*
 * Back handler for the reservations toolbar. On click it calls DCBaseFragment.popFragment, but
 * only while the fragment held by the parent runnable is still attached to an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BackClickListener implements View.OnClickListener {
  public final ReservationsToolbarRunnable parent;

  public BackClickListener(ReservationsToolbarRunnable parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(View v) {
    if (parent.fragment.getActivity() != null) {
      DCBaseFragment.popFragment();
    };
  }
}
