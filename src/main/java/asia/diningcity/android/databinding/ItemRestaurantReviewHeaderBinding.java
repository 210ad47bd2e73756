/*
 * Binds the item_restaurant_review_header layout, a LinearLayout root holding one required
 * CFTextView. inflate builds the tree and passes it to bind. bind finds that child, throws if it
 * is absent, and otherwise returns the binding.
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

public final class ItemRestaurantReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView totalReviewsTextView;

  private ItemRestaurantReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView totalReviewsTextView) {
    this.rootView = rootView;
    this.totalReviewsTextView = totalReviewsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout parameters. addView then attaches on request
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_restaurant_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantReviewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a miss always reports totalReviewsTextView. A view of another class
    // under that id throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.totalReviewsTextView;
      CFTextView totalReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRestaurantReviewHeaderBinding((LinearLayout) rootView, totalReviewsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
