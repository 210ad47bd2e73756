/*
 * Gives typed access to the seven views of the event landing countdown layout: a FrameLayout, a
 * LinearLayout and five DsTextViews for the countdown text and for days, hours, minutes and
 * seconds. inflate places the layout's views into a required parent and binds that parent as the
 * root. bind looks ids up in declaration order and throws, naming the first one that is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventLandingCountDownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout lyCountdownTip;

  @NonNull
  public final LinearLayout lyTimeRegion;

  @NonNull
  public final DsTextView tvCountdownText;

  @NonNull
  public final DsTextView tvDays;

  @NonNull
  public final DsTextView tvHours;

  @NonNull
  public final DsTextView tvMinutes;

  @NonNull
  public final DsTextView tvSeconds;

  /**
   * Public, so a binding can be built from views obtained elsewhere without going through bind;
   * the arguments are stored as given, with no lookup or check.
   */
  public ViewEventLandingCountDownBinding(@NonNull View rootView,
      @NonNull FrameLayout lyCountdownTip, @NonNull LinearLayout lyTimeRegion,
      @NonNull DsTextView tvCountdownText, @NonNull DsTextView tvDays, @NonNull DsTextView tvHours,
      @NonNull DsTextView tvMinutes, @NonNull DsTextView tvSeconds) {
    this.rootView = rootView;
    this.lyCountdownTip = lyCountdownTip;
    this.lyTimeRegion = lyTimeRegion;
    this.tvCountdownText = tvCountdownText;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLandingCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because parent both receives the inflated views and becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_landing_count_down, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventLandingCountDownBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on null. Because id is updated before each lookup, the
    // throw below reports the first missing view.
    missingId: {
      id = R.id.ly_countdown_tip;
      FrameLayout lyCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (lyCountdownTip == null) {
        break missingId;
      }

      id = R.id.ly_time_region;
      LinearLayout lyTimeRegion = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeRegion == null) {
        break missingId;
      }

      id = R.id.tv_countdown_text;
      DsTextView tvCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownText == null) {
        break missingId;
      }

      // The four unit fields share the DsTextView type with tvCountdownText, so a wrong id here
      // would still compile and bind the wrong text view.
      id = R.id.tv_days;
      DsTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      DsTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      DsTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      DsTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      return new ViewEventLandingCountDownBinding(rootView, lyCountdownTip, lyTimeRegion,
          tvCountdownText, tvDays, tvHours, tvMinutes, tvSeconds);
    }
    // For example, if tv_minutes is absent, tv_countdown_text, tv_days and tv_hours have already
    // been found, and the message names R.id.tv_minutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
