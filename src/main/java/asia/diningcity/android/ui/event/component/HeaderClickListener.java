/*
 * Click handler for the event list header whose action is chosen by type. Each branch looks up the
 * page's FragmentHost from the header view and passes it string pairs through showError. Types 1
 * and 2 act alone: 1 sends only "home_click", and 2 hands off to
 * EventListHeaderView.handleBackClick. Every other type first sends "hide_sorting_content" and
 * then a second pair naming the tapped control. Types above 5 fall to the default, which sends
 * "search" with "search_click".
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.utilities.AppUtils2;

public final class HeaderClickListener implements View.OnClickListener {

   public final int type;
   public final EventListHeaderView headerView;


   public HeaderClickListener(EventListHeaderView headerView, int type) {
      this.type = type;
      this.headerView = headerView;
   }

   @Override
   public final void onClick(View view) {
      EventListHeaderView headerView = this.headerView;
      switch (this.type) {
		case 0: {
			// The host is looked up afresh on each call and may be null, in which case that
			// message is skipped without error.
			FragmentHost host = AppUtils2.INSTANCE.findPageContext(headerView);
			if (host != null) {
				host.showError(null, "hide_sorting_content");
			}
			// The hide message always goes out before the action message.
			FragmentHost parentHost = AppUtils2.INSTANCE.findPageContext(headerView);
			if (parentHost != null) {
				parentHost.showError(null, "map_click");
			}
			return;
		}
		case 1: {
			FragmentHost host = AppUtils2.INSTANCE.findPageContext(headerView);
			if (host != null) {
				host.showError(null, "home_click");
			}
			return;
		}
		case 2:
			EventListHeaderView.handleBackClick(headerView);
			return;
		case 3: {
			FragmentHost host = AppUtils2.INSTANCE.findPageContext(headerView);
			if (host != null) {
				host.showError(null, "hide_sorting_content");
			}
			FragmentHost parentHost = AppUtils2.INSTANCE.findPageContext(headerView);
			if (parentHost != null) {
				parentHost.showError("filter", "filter_icon_click");
			}
			return;
		}
		case 4: {
			FragmentHost host = AppUtils2.INSTANCE.findPageContext(headerView);
			if (host != null) {
				host.showError(null, "hide_sorting_content");
			}
			FragmentHost parentHost = AppUtils2.INSTANCE.findPageContext(headerView);
			if (parentHost != null) {
				// Types 4 and 5 send the same "search_click" event and differ only in the first
				// argument, "date" or "seats".
				parentHost.showError("date", "search_click");
			}
			return;
		}
		case 5: {
			FragmentHost host = AppUtils2.INSTANCE.findPageContext(headerView);
			if (host != null) {
				host.showError(null, "hide_sorting_content");
			}
			FragmentHost parentHost = AppUtils2.INSTANCE.findPageContext(headerView);
			if (parentHost != null) {
				parentHost.showError("seats", "search_click");
			}
			return;
		}
		default: {
			FragmentHost host = AppUtils2.INSTANCE.findPageContext(headerView);
			if (host != null) {
				host.showError(null, "hide_sorting_content");
			}
			FragmentHost parentHost = AppUtils2.INSTANCE.findPageContext(headerView);
			if (parentHost != null) {
				parentHost.showError("search", "search_click");
			}
			return;
		}
	}
   }
}
