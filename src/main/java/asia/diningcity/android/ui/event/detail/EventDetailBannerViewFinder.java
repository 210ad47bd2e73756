/*
 * Lazy lookup function for an EventDetailBannerView, where the fixed index picks one of three
 * results each time invoke runs.
 */
package asia.diningcity.android.ui.event.detail;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.utilities.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;

public final class EventDetailBannerViewFinder implements Function0 {

  public final int index;

  public final EventDetailBannerView view;

  public EventDetailBannerViewFinder(EventDetailBannerView view, int index) {
    this.index = index;
    this.view = view;
  }

  // Index selects which banner resource this lazy lookup returns
  @Override
  public final Object invoke() {
    View _this = this.view;
    switch(index) {
      case 0:
        // Index 0 yields a drawable, 1 the banner image view and any other value the container
        // layout, so callers must cast according to the index they passed.
        return ViewExtensionsKt.getViewDrawable(_this, R.drawable.ic_event_detail_banner_view_finder);
      case 1:
        return (DsImageView) _this.findViewById(R.id.event_banner_view);
      default:
        return (LinearLayout) _this.findViewById(R.id.event_detail_banner_view_finder);
    }
  }
}
