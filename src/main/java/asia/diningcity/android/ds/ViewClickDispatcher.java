/*
 * Single click listener whose actionId picks one of five actions on its target. Id 0 dismisses
 * through the back icon's FragmentHost when one is found, 1 flips a checkbox, 2 and 3 dismiss an
 * UnderlineDialog or a DsBottomSheetDialog, and any other id toggles password visibility. The
 * target must be the type its id expects, or the cast throws.
 */
package asia.diningcity.android.ds;

import android.view.KeyEvent;
import android.view.View;

import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.utilities.ViewPageContextKt;

public final class ViewClickDispatcher implements View.OnClickListener {
  public final int actionId;
  public final KeyEvent.Callback target;

  public ViewClickDispatcher(KeyEvent.Callback callback, int i) {
    this.actionId = i;
    this.target = callback;
  }

  @Override
  public final void onClick(View view) {
    KeyEvent.Callback callback = this.target;
    switch (this.actionId) {
      case 0:
        FragmentHost fragmentHost = ViewPageContextKt.getFragmentHost((DsBackIconView) callback);
        // When the back icon has no FragmentHost, the click does nothing.
        if (fragmentHost != null) {
          fragmentHost.dismissDialog();
          return;
        }
        return;
      case 1:
        DsCheckboxView dsCheckboxView = (DsCheckboxView) callback;
        // Sets the opposite of the current checked value.
        dsCheckboxView.setChecked(!dsCheckboxView.checked);
        return;
      case 2:
        ((UnderlineDialog) callback).dismiss();
        return;
      case 3:
        ((DsBottomSheetDialog) callback).dismiss();
        return;
      default:
        DsPasswordEditLayout.togglePasswordVisibility((DsPasswordEditLayout) callback);
        return;
    }
  }
}
