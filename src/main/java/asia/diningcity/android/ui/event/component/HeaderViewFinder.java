/*
 * Resolves one child view of the event list header, chosen by type, when invoked as a Kotlin
 * Function0. Each call runs findViewById again, so the result is null if the id is not in the
 * header's hierarchy.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonBadgeView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ui.common.header.HeaderFilterSortingView;
import asia.diningcity.android.ui.common.header.HeaderSearchQueryView;

import kotlin.jvm.functions.Function0;

public final class HeaderViewFinder implements Function0 {

   public final int type;
   public final EventListHeaderView headerView;


   public HeaderViewFinder(EventListHeaderView headerView, int type) {
      this.type = type;
      this.headerView = headerView;
   }

   @Override
   public final Object invoke() {
      View headerView = this.headerView;
      switch (this.type) {
         case 0:
            // Types 0 and 7 return a plain View. The other types cast to the class their id is
            // expected to hold, so a view of a mismatched class throws ClassCastException.
            return headerView.findViewById(R.id.header_view_9);
         case 1:
            return (DsButtonBadgeView) headerView.findViewById(R.id.header_view_3);
         case 2:
            return (DsButtonBadgeView) headerView.findViewById(R.id.header_view_2);
         case 3:
            return (DsButtonBadgeView) headerView.findViewById(R.id.header_view_4);
         case 4:
            return (DsIconView) headerView.findViewById(R.id.header_view_10);
         case 5:
            return (HeaderFilterSortingView) headerView.findViewById(R.id.header_view_7);
         case 6:
            return (HeaderSearchQueryView) headerView.findViewById(R.id.header_view_8);
         case 7:
            return headerView.findViewById(R.id.header_view_6);
         default:
            // Any type above 7 resolves header_view_5.
            return (DsButtonBadgeView) headerView.findViewById(R.id.header_view_5);
      }
   }
}
