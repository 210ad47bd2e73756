/*
 * Opens the reservations list from DCMeFragment. When nobody is signed in, it instead stores
 * DCReservationsFragment as the pending target and goes home.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;

import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

class MyBookingsClickListener implements View.OnClickListener {
  public final DCMeFragment fragment;

  public MyBookingsClickListener(DCMeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    if (fragment.currentMember == null) {
      AppState.setCurrentFragmentState(fragment, null, DCReservationsFragment.class, null);
      fragment.navigateHome();
      return;
    }
    // Marks bookings as read in the background. The navigation below does not wait for this
    // request, and its result goes to MarkBookingsReadObserver.
    ApiClient apiClient = fragment.userService;
    apiClient.refreshHeaders();
    HashMap headers = apiClient.headers;
    HashMap params = apiClient.params;
    fragment.disposables.add((MarkBookingsReadObserver) apiClient.service.markBookingsAsRead(headers, params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new MarkBookingsReadObserver()));
    AppState.setCurrentFragmentState(null, null, null, null);
    DCReservationsFragment reservationsFragment = new DCReservationsFragment();
    // A null projectName means DCReservationsFragment fetches without a project and logs a plain
    // screen view.
    reservationsFragment.projectName = null;
    fragment.replaceFragment(reservationsFragment, "DCReservationsFragment", true);
  }
}
