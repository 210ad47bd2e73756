/*
 * Handles three row clicks on DCMeFragment, chosen by type. Type 0 runs the throttled favourites
 * action. Type 1 opens push settings, or defers them until sign-in. Any other type shows an
 * animated progress overlay and asks meViewModel for a deep link.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;

import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.RatingPopupAction;

public final class MeItemClickListener implements View.OnClickListener {
  public final int type;
  public final DCMeFragment fragment;

  public MeItemClickListener(DCMeFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        // Throttling is keyed on rowFavorites, and the wrapped MeActionRunnable with action 0 does
        // the actual work.
        AppUtils2.throttleClick(fragment.rowFavorites, new RatingPopupAction(2, new MeActionRunnable(fragment, 0)));
        return;
      case 1:
        if (fragment.currentMember == null) {
          AppState.setCurrentFragmentState(fragment, null, DCPushSettingFragment.class, null);
          fragment.navigateHome();
        } else {
          AppState.setCurrentFragmentState(null, null, null, null);
          fragment.replaceFragment(new DCPushSettingFragment(), null, true);
        }
        return;
      default:
        Boolean animate = true;
        fragment.showHud(animate);
        fragment.meViewModel.fetchDeepLink(null, "https://applink.example/LINK_ID");
    }
  }
}
