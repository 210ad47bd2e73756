/*
 * Wraps the views of the event info block in an AndroidX ViewBinding; the constructor stores the
 * root and the six child views, and getRoot hands the root back unchanged.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

/** Holds typed references into layout_event_detail_info_view, the info block of the event detail screen. */
public final class EventInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsImageView firstImageView;

  @NonNull
  public final DsImageView secondImageView;

  @NonNull
  public final DsFlexLayout flexLayout;

  @NonNull
  public final DsTextView firstLabel;

  @NonNull
  public final DsTextView secondLabel;

  @NonNull
  public final DsTextView thirdLabel;

  /**
   * Two arguments are DsImageView and three are DsTextView, so a wrong order still compiles and
   * silently swaps images or labels.
   */
  public EventInfoViewBinding(@NonNull LinearLayout rootView, @NonNull DsImageView firstImageView,
      @NonNull DsImageView secondImageView, @NonNull DsFlexLayout flexLayout, @NonNull DsTextView firstLabel,
      @NonNull DsTextView secondLabel, @NonNull DsTextView thirdLabel) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.flexLayout = flexLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Returns View although the stored root is a LinearLayout, so callers must cast to use
   * LinearLayout methods.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
