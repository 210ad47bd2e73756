/*
 * A vertical LinearLayout that inflates its own layout, binds three required child views and
 * carries analytics context fields. The constructor looks up each child in turn and keeps the ID
 * it is about to look up, so a lookup that yields null throws an exception naming that view's
 * resource. The four analytics fields are plain values set and read through their accessors;
 * nothing in this class reads them.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.core.view.ViewCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.databinding.ViewEventMenuMealCourseGroupBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsTextView;

public final class EventDetailAnalyticsView extends LinearLayout {

  /**
   * Stays null until set, as do the other analytics fields.
   */
  public String analyticsProject;

  public String analyticsSource;

  public Integer analyticsRestaurantId;

  public String analyticsRestaurantName;

  public final ViewEventMenuMealCourseGroupBinding binding;

  public EventDetailAnalyticsView(Context context) {
    super(context, null, 0);
    LayoutInflater.from(context).inflate(R.layout.layout_event_detail_analytics_view, this);
    // Tracks the view ID being looked up so a failure reports the missing one
    int missingId = R.id.container_4;
    LinearLayout container = (LinearLayout) ViewCompat.requireViewById(this, R.id.container_4);
    if (container != null) {
      missingId = R.id.title_view_5;
      DsTextView titleView = (DsTextView) ViewCompat.requireViewById(this, R.id.title_view_5);
      if (titleView != null) {
        missingId = R.id.tracker_view;
        View trackerView = ViewCompat.requireViewById(this, R.id.tracker_view);
        if (trackerView != null) {
          // Children are checked in the order container, title, tracker, and the binding is
          // created only when all three are found.
          this.binding = new ViewEventMenuMealCourseGroupBinding(this, container, titleView, trackerView);
          // 1 is LinearLayout.VERTICAL.
          this.setOrientation(1);
          return;
        }
      }
    }

    // Example: if the title lookup yields null, missingId is still R.id.title_view_5, so the
    // message ends with that view's resource name.
    String resourceName = this.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final String getAnalyticsProject() {
    return this.analyticsProject;
  }

  public final Integer getAnalyticsRestaurantId() {
    return this.analyticsRestaurantId;
  }

  public final String getAnalyticsRestaurantName() {
    return this.analyticsRestaurantName;
  }

  public final String getAnalyticsSource() {
    return this.analyticsSource;
  }

  public final void setAnalyticsProject(String analyticsProject) {
    this.analyticsProject = analyticsProject;
  }

  public final void setAnalyticsRestaurantId(Integer analyticsRestaurantId) {
    this.analyticsRestaurantId = analyticsRestaurantId;
  }

  public final void setAnalyticsRestaurantName(String analyticsRestaurantName) {
    this.analyticsRestaurantName = analyticsRestaurantName;
  }

  public final void setAnalyticsSource(String analyticsSource) {
    this.analyticsSource = analyticsSource;
  }

}
