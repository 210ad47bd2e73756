/*
 * Click handler for the event detail bottom bar, where the index given at construction chooses
 * which event name goes to the nearest FragmentHost's showError.
 */
package asia.diningcity.android.ui.event.detail;

import android.view.View;

import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.utilities.ViewPageContextKt;

public final class EventDetailBottomClickListener implements View.OnClickListener {

  public final int index;

  public final EventDetailBottomActionView view;

  public EventDetailBottomClickListener(EventDetailBottomActionView view, int index) {
    this.index = index;
    this.view = view;
  }

  // Index selects which bottom action is reported to the host
  @Override
  public final void onClick(View clicked) {
    EventDetailBottomActionView _this = view;
    switch(index) {
      case 0: {
        // The host is looked up on each click, and when none is found the click does nothing.
        FragmentHost host = ViewPageContextKt.findFragmentHost(_this);
        if(host != null) {
          // The first argument is always null; only the event name differs between the cases.
          host.showError(null, "create_review_click");
        }
        return;
      }
      case 1: {
        FragmentHost host = ViewPageContextKt.findFragmentHost(_this);
        if(host != null) {
          host.showError(null, "favorite_click");
        }
        return;
      }
      // Every index other than 0 and 1 reports book_now_click.
      default: {
        FragmentHost host = ViewPageContextKt.findFragmentHost(_this);
        if(host != null) {
          host.showError(null, "book_now_click");
        }
        return;
      }
    }
  }
}
