/*
 * A vertical LinearLayout for event detail info that inflates its layout and binds six required
 * children: two image views, a flex layout and three labels. The constructor looks them up in a
 * fixed order and remembers the ID it is about to look up, so a null result throws with that
 * view's resource name. Once bound, it builds two styled text views of its own, gives itself
 * full-width layout params with a top margin, and sets equal row and column spacing on the flex
 * layout. The analytics fields are plain values set through the accessors.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.core.view.ViewCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.databinding.ViewEventMenuMealCourseSubBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ViewExtensionsKt;

public final class EventDetailInfoView extends LinearLayout {

  /**
   * Built in the constructor with style_text_view and wrap-content size; this constructor does not
   * add it to any parent.
   */
  public final DsTextView firstTextView;

  public String analyticsProject;

  public Integer analyticsRestaurantId;

  public String analyticsRestaurantName;

  public String analyticsSource;

  /**
   * Has no accessor here and starts null.
   */
  public String analyticsMeta;

  /**
   * Same as firstTextView, but styled with style_text_view_2.
   */
  public final DsTextView secondTextView;

  public final ViewEventMenuMealCourseSubBinding binding;

  public EventDetailInfoView(Context context) {
    super(context, null, 0);
    LayoutInflater.from(context).inflate(R.layout.layout_event_detail_info_view, this);
    // Tracks the view ID being looked up so a failure reports the missing one
    int missingId = R.id.first_image_view;
    DsImageView firstImageView = (DsImageView) ViewCompat.requireViewById(this, R.id.first_image_view);
    if (firstImageView != null) {
      missingId = R.id.second_image_view;
      DsImageView secondImageView = (DsImageView) ViewCompat.requireViewById(this, R.id.second_image_view);
      if (secondImageView != null) {
        missingId = R.id.flex_layout;
        DsFlexLayout flexLayout = (DsFlexLayout) ViewCompat.requireViewById(this, R.id.flex_layout);
        if (flexLayout != null) {
          missingId = R.id.first_label;
          DsTextView firstLabel = (DsTextView) ViewCompat.requireViewById(this, R.id.first_label);
          if (firstLabel != null) {
            missingId = R.id.second_label;
            DsTextView secondLabel = (DsTextView) ViewCompat.requireViewById(this, R.id.second_label);
            if (secondLabel != null) {
              missingId = R.id.third_label;
              DsTextView thirdLabel = (DsTextView) ViewCompat.requireViewById(this, R.id.third_label);
              if (thirdLabel != null) {
                // Reached only after all six lookups succeed; the order of the nested checks
                // decides which ID a failure reports.
                this.binding = new ViewEventMenuMealCourseSubBinding(this, firstImageView, secondImageView, flexLayout, firstLabel, secondLabel, thirdLabel);
                DsTextView textView = new DsTextView(context);
                textView.setTextAppearance(context, R.style.style_text_view);
                // -2 is WRAP_CONTENT for both width and height.
                textView.setLayoutParams(new MarginLayoutParams(-2, -2));
                this.firstTextView = textView;
                textView = new DsTextView(context);
                textView.setTextAppearance(context, R.style.style_text_view_2);
                textView.setLayoutParams(new MarginLayoutParams(-2, -2));
                this.secondTextView = textView;
                this.setOrientation(1);
                // -1 is MATCH_PARENT, so the view spans its parent's width and wraps its height.
                MarginLayoutParams params = new MarginLayoutParams(-1, -2);
                params.topMargin = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.dimen_course_view);
                // Layout params set here are the ones a parent receives if it adds the view
                // without passing its own.
                this.setLayoutParams(params);
                // Rows and columns use the same sub-view dimension, so wrapped items are spaced
                // alike in both directions.
                flexLayout.setRowSpacing(ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.dimen_sub_view));
                flexLayout.setColSpacing(ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.dimen_sub_view));
                return;
              }
            }
          }
        }
      }
    }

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
