/*
 * Posted from onStart. It sets BackClickListener as the reservations toolbar's navigation handler
 * once toolbar is non-null, and otherwise does nothing.
 */
package asia.diningcity.android.fragments.me;

class ReservationsToolbarRunnable implements Runnable {
  public final DCReservationsFragment fragment;

  public ReservationsToolbarRunnable(DCReservationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (fragment.toolbar != null) {
      fragment.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }
  }
}
