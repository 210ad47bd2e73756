/*
 * Receives one page of bookings and writes loading, hasMore and the list back into
 * DCReservationsFragment, then calls updateList with the number of new rows.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCReservationModel;

import callbacks.ResultCallback;

import java.util.List;

class ReservationsCallback implements ResultCallback<List<DCReservationModel>> {
  public final DCReservationsFragment fragment;

  public ReservationsCallback(DCReservationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(final String error) {
    Log.e(fragment.tag, error);
    fragment.loading = false;
    fragment.hasMore = false;
    // pageNumber is read when the reply arrives; if it is 1, the first-page spinner and tab lock
    // set by loadReservations are undone.
    if (fragment.pageNumber == 1) {
      fragment.loadingView.setVisibility(View.GONE);
      fragment.tabLayout.setDisableTab(false);
    }
    if (fragment.isAdded() && fragment.getContext() != null) {
      DCReservationsFragment.updateList(fragment, 0);
    }
  }

  @Override
  public final void onSuccess(final List<DCReservationModel> result) {
    fragment.loading = false;
    if (fragment.pageNumber == 1) {
      fragment.loadingView.setVisibility(View.GONE);
      fragment.tabLayout.setDisableTab(false);
    }

    if (fragment.getContext() != null) {
      if (result != null) {
        // A full page of 10 means more may follow. For example, 10 rows keep hasMore true, while 7
        // set it false and stop paging.
        fragment.hasMore = result.size() >= 10;
        fragment.reservations.addAll(result);
        DCReservationsFragment.updateList(fragment, result.size());
      } else {
        fragment.hasMore = false;
        DCReservationsFragment.updateList(fragment, 0);
      }
    }
  }
}
