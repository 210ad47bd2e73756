/*
 * Binds the view_event_detail_name_bar layout, whose root LinearLayout is exposed both through
 * getRoot and as the lyContent field. Inflating builds the tree and calls bind. bind casts the
 * root, looks up five children under it in a fixed order, and constructs the binding only when all
 * five exist. The first missing child ends the search with a NullPointerException naming it.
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
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailNameBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyRatingCuisine;

  @NonNull
  public final LinearLayout lyRestaurantRating;

  @NonNull
  public final DsTextView tvRestaurantCuisine;

  @NonNull
  public final DsTextView tvRestaurantName;

  @NonNull
  public final DsTextView tvRestaurantRating;

  /**
   * Private, so instances come only from bind.
   */
  private ViewEventDetailNameBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyRatingCuisine,
      @NonNull LinearLayout lyRestaurantRating, @NonNull DsTextView tvRestaurantCuisine,
      @NonNull DsTextView tvRestaurantName, @NonNull DsTextView tvRestaurantRating) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyRatingCuisine = lyRatingCuisine;
    this.lyRestaurantRating = lyRestaurantRating;
    this.tvRestaurantCuisine = tvRestaurantCuisine;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantRating = tvRestaurantRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailNameBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailNameBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_event_detail_name_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailNameBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only below rootView and
      // would not find the root by its own id. The cast throws ClassCastException for a root that
      // is not a LinearLayout, before any child lookup.
      LinearLayout lyContent = (LinearLayout) rootView;

      // The five child lookups run in this order; the first null leaves its id in id and skips the
      // rest.
      id = R.id.ly_rating_cuisine;
      LinearLayout lyRatingCuisine = ViewBindings.findChildViewById(rootView, id);
      if (lyRatingCuisine == null) {
        break missingId;
      }

      id = R.id.ly_restaurant_rating;
      LinearLayout lyRestaurantRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRestaurantRating == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_cuisine;
      DsTextView tvRestaurantCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantCuisine == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      DsTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_rating;
      DsTextView tvRestaurantRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantRating == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so getRoot and
      // lyContent return the identical view.
      return new ViewEventDetailNameBarBinding((LinearLayout) rootView, lyContent, lyRatingCuisine,
          lyRestaurantRating, tvRestaurantCuisine, tvRestaurantName, tvRestaurantRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
