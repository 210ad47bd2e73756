/*
 * Binds the view_user_level_indicator layout to typed final fields: its LinearLayout root, an
 * ImageView with ID indicatorImageView and a CFTextView with ID levelTextView. Both inflate
 * overloads pass the inflated tree to bind. bind finds both children and throws a
 * NullPointerException naming the first missing ID; otherwise it builds the binding.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewUserLevelIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorImageView;

  @NonNull
  public final CFTextView levelTextView;

  private ViewUserLevelIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorImageView, @NonNull CFTextView levelTextView) {
    this.rootView = rootView;
    this.indicatorImageView = indicatorImageView;
    this.levelTextView = levelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserLevelIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLevelIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than in the inflater, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.view_user_level_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLevelIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // If indicatorImageView is missing the block exits at once, so levelTextView is never searched
    // and only the first ID is reported.
    missingId: {
      id = R.id.indicatorImageView;
      ImageView indicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImageView == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      CFTextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException after both children were found.
      return new ViewUserLevelIndicatorBinding((LinearLayout) rootView, indicatorImageView,
          levelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
