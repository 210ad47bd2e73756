/*
 * The constructor receives the card's views already found and keeps each in a final field, and
 * getRoot hands back the rounded frame that contains them, as ViewBinding requires. The class
 * itself does no lookup or inflation.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsRoundRectFrameLayout;
import asia.diningcity.android.ds.DsTextView;

/**
 * Holds typed references into the quick access card layout: image, tips, title and the gradient
 * overlay.
 */
public final class QuickAccessCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final DsRoundRectFrameLayout rootView;

  @NonNull
  public final DsImageView image;

  @NonNull
  public final DsTextView tips;

  @NonNull
  public final DsTextView title;

  @NonNull
  public final View gradientOverlay;

  public QuickAccessCardBinding(@NonNull DsRoundRectFrameLayout rootView, @NonNull DsImageView image,
      @NonNull DsTextView tips, @NonNull DsTextView title, @NonNull View gradientOverlay) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
    this.title = title;
    this.gradientOverlay = gradientOverlay;
  }

  @Override
  @NonNull
  public DsRoundRectFrameLayout getRoot() {
    return rootView;
  }
}
