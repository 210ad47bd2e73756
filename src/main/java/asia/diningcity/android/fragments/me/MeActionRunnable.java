/*
 * Runs deferred work whose action number picks both the job and the fragment type it casts to.
 * Action 0 expects a DCMeFragment and any other action expects a DCNotificationsFragment, so a
 * mismatch throws ClassCastException.
 */
package asia.diningcity.android.fragments.me;

import app.enums.AppState;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public final class MeActionRunnable implements Runnable {
  public final DCBaseFragment fragment;
  public final int action;

  public MeActionRunnable(DCBaseFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        DCMeFragment dcMeFragment = (DCMeFragment) this.fragment;
        // With no signed-in member, the pending target linkedMembership is stored along with this
        // fragment before going home.
        if (dcMeFragment.currentMember == null) {
          AppState.setCurrentFragmentState(dcMeFragment, null, null, "linkedMembership");
          dcMeFragment.navigateHome();
        } else {
          // Clears any pending navigation, then fetches the member_setting locale dictionary off
          // the main thread and hands it to MembershipLayoutObserver on the main thread. The
          // disposable joins the fragment's set.
          AppState.setCurrentFragmentState(null, null, null, null);
          ApiClient apiClient = dcMeFragment.userService;
          apiClient.refreshHeaders();
          HashMap headers = apiClient.headers;
          HashMap params = apiClient.params;
          dcMeFragment.disposables.add((MembershipLayoutObserver) apiClient.service.getLocaleDictionary("member_setting", headers, params)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new MembershipLayoutObserver(dcMeFragment)));
        }
        break;
      default:
        DCNotificationsFragment dcNotificationsFragment = (DCNotificationsFragment) this.fragment;
        dcNotificationsFragment.loadTabs();
    }
  }
}
