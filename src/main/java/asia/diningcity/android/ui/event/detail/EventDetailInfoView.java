package asia.diningcity.android.ui.event.detail;

import androidx.core.view.ViewCompat;

import asia.diningcity.android.databinding.ViewEventMenuMealCourseSubBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ViewExtensionsKt;

/**
 * Inflates its layout into itself and binds six required children. The first missing child aborts
 * construction with its resource name.
 */
public final class EventDetailInfoView extends LinearLayout {

  public final DsTextView firstTextView;

  public String analyticsProject;

  public Integer analyticsRestaurantId;

  public String analyticsRestaurantName;

  public String analyticsSource;

  public String analyticsMeta;

  public final DsTextView secondTextView;

  public final ViewEventMenuMealCourseSubBinding binding;

  public EventDetailInfoView(Context context) {
    super(context, null, 0);
    LayoutInflater.from(context).inflate(2131558913, this);
    // Tracks the view ID being looked up so a failure reports the missing one
    int missingId = 2131362912;
    DsImageView firstImageView = (DsImageView) ViewCompat.requireViewById(this, 2131362912);
    if (firstImageView != null) {
      missingId = 2131362913;
      DsImageView secondImageView = (DsImageView) ViewCompat.requireViewById(this, 2131362913);
      if (secondImageView != null) {
        missingId = 2131363078;
        DsFlexLayout flexLayout = (DsFlexLayout) ViewCompat.requireViewById(this, 2131363078);
        if (flexLayout != null) {
          missingId = 2131364100;
          DsTextView firstLabel = (DsTextView) ViewCompat.requireViewById(this, 2131364100);
          if (firstLabel != null) {
            missingId = 2131364154;
            DsTextView secondLabel = (DsTextView) ViewCompat.requireViewById(this, 2131364154);
            if (secondLabel != null) {
              missingId = 2131364163;
              DsTextView thirdLabel = (DsTextView) ViewCompat.requireViewById(this, 2131364163);
              if (thirdLabel != null) {
                this.binding = new ViewEventMenuMealCourseSubBinding(this, firstImageView, secondImageView, flexLayout, firstLabel, secondLabel, thirdLabel);
                // Both extra text views use wrap-content width and height, and each has its own
                // text appearance.
                DsTextView textView = new DsTextView(context);
                textView.setTextAppearance(context, 2132018735);
                textView.setLayoutParams(new MarginLayoutParams(-2, -2));
                this.firstTextView = textView;
                textView = new DsTextView(context);
                textView.setTextAppearance(context, 2132018736);
                textView.setLayoutParams(new MarginLayoutParams(-2, -2));
                this.secondTextView = textView;
                // 1 means vertical. Nothing from here on runs if a lookup failed.
                this.setOrientation(1);
                // Full width and wrap-content height, with a top margin from a dimension resource.
                // This replaces any layout params set earlier.
                MarginLayoutParams params = new MarginLayoutParams(-1, -2);
                params.topMargin = ViewExtensionsKt.getViewDimensionPixelSize(this, 2131165388);
                this.setLayoutParams(params);
                // Rows and columns read the same spacing resource, so both gaps always change
                // together.
                flexLayout.setRowSpacing(ViewExtensionsKt.getViewDimensionPixelSize(this, 2131165377));
                flexLayout.setColSpacing(ViewExtensionsKt.getViewDimensionPixelSize(this, 2131165377));
                return;
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup failed. missingId holds the ID that was being looked up.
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
