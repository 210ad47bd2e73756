/*
 * Binds the save sheet layout, whose LinearLayout root holds two CFTextView views, favoriteButton
 * and wishlistButton. inflate builds the tree, and bind looks up both views, stopping at the first
 * missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentRestaurantSaveSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView favoriteButton;

  @NonNull
  public final CFTextView wishlistButton;

  /**
   * Both view arguments have the same type, so swapping them would compile yet bind each field to
   * the other view; bind passes them in field order.
   */
  private FragmentRestaurantSaveSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView favoriteButton, @NonNull CFTextView wishlistButton) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.wishlistButton = wishlistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantSaveSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantSaveSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. addView below attaches the root when asked,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restaurant_save_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantSaveSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favoriteButton;
      CFTextView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.wishlistButton;
      // Because both fields are CFTextView, the type check cannot tell the two views apart; only
      // the distinct ids do.
      CFTextView wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after both lookups, so a root of another class throws
      // ClassCastException rather than the missing-view message.
      return new FragmentRestaurantSaveSheetBinding((LinearLayout) rootView, favoriteButton,
          wishlistButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
