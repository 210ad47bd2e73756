/*
 * Click handler for the event detail toolbar that finds the nearest FragmentHost on each click and
 * either reports a share click or dismisses its dialog, as chosen by the index fixed at
 * construction.
 */
package asia.diningcity.android.ui.event.detail;

import android.view.View;

import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.utilities.ViewPageContextKt;

public final class EventDetailToolbarClickListener implements View.OnClickListener {

  public final int index;

  public final EventDetailToolbarView view;

  public EventDetailToolbarClickListener(EventDetailToolbarView view, int index) {
    this.index = index;
    this.view = view;
  }

  // Index 0 reports a share click, any other index closes
  @Override
  public final void onClick(View clicked) {
    switch(index) {
      case 0:
        // When no host is found, in either case, the click does nothing.
        FragmentHost v = ViewPageContextKt.findFragmentHost(view);
        if(v != null) {
          v.showError(null, "share_click");
        }
        break;
      default:
        FragmentHost v2 = ViewPageContextKt.findFragmentHost(view);
        if(v2 != null) {
          v2.dismissDialog();
        }
        break;
    }
  }
}
