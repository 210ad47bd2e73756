/*
 * The constructor takes the views of one suggestion row and keeps them in final fields, and
 * getRoot returns the row's LinearLayout. The image, name, distance and rating views are public,
 * so the code that fills a row sets them directly.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView2;

/**
 * Holds typed references into layout_suggestion_restaurant_item, the restaurant row of the search
 * suggestions.
 */
public final class SuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsImageView image;

  @NonNull
  public final DsIconView ratingIcon;

  /**
   * A second LinearLayout reference besides rootView, which the binding keeps separately.
   */
  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final DsTextView2 distanceText;

  @NonNull
  public final DsTextView2 nameText;

  @NonNull
  public final DsTextView2 ratingText;

  @NonNull
  public final View ratingDivider;

  /**
   * Takes eight views in the same order as the fields and stores each one without checking it.
   */
  public SuggestionBinding(@NonNull LinearLayout rootView, @NonNull DsImageView image,
      @NonNull DsIconView ratingIcon, @NonNull LinearLayout infoRow,
      @NonNull DsTextView2 distanceText, @NonNull DsTextView2 nameText,
      @NonNull DsTextView2 ratingText, @NonNull View ratingDivider) {
    this.rootView = rootView;
    this.image = image;
    this.ratingIcon = ratingIcon;
    this.infoRow = infoRow;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.ratingDivider = ratingDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
