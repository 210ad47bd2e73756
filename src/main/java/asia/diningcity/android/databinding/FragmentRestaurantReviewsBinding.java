/*
 * Binds the restaurant reviews layout. inflate builds the view tree and passes its RelativeLayout
 * root to bind, which looks up the placeholder layout and the reviews RecyclerView. It fails at
 * the first missing id, and otherwise returns a binding that holds both views.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentRestaurantReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  /**
   * Private, so only bind creates instances, and both views are non-null in each one.
   */
  private FragmentRestaurantReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout placeholderLayout, @NonNull RecyclerView reviewsRecyclerView) {
    this.rootView = rootView;
    this.placeholderLayout = placeholderLayout;
    this.reviewsRecyclerView = reviewsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root that bind casts to
    // RelativeLayout, not parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_restaurant_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantReviewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // placeholderLayout is checked first, so if both views are missing the message names
      // placeholderLayout.
      id = R.id.placeholderLayout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      return new FragmentRestaurantReviewsBinding((RelativeLayout) rootView, placeholderLayout,
          reviewsRecyclerView);
    }
    // Reached only through a break. The name has package:type/entry form and is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
