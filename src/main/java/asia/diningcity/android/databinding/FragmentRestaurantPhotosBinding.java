/*
 * Binds the views of the restaurant photos layout to typed fields. The two inflate methods inflate
 * the layout and hand its root to bind, or bind can be called on an existing view. bind finds ten
 * required child views by id in a fixed order and calls the private constructor only once all ten
 * are found. The first missing id produces a NullPointerException that names it, and getRoot
 * returns the top view for the caller to display.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/** The {@link ViewBinding} for layout {@code fragment_restaurant_photos}. */
public final class FragmentRestaurantPhotosBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts the view it is given to
   * NestedScrollView, so the layout must start with one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CFTextView addButton;

  @NonNull
  public final LinearLayout eventButtonsLayout;

  @NonNull
  public final CFTextView eventNextButton;

  @NonNull
  public final CFTextView eventPageTextView;

  @NonNull
  public final CFTextView eventPreviousButton;

  @NonNull
  public final CFTextView nextButton;

  @NonNull
  public final CFTextView pageTextView;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final CFTextView previousButton;

  @NonNull
  public final LinearLayout restaurantButtonsLayout;

  /**
   * Only bind calls this, after every lookup has succeeded. Seven of the parameters are
   * CFTextView, so the argument order in bind must match this list exactly or fields would point
   * at the wrong views without any compile error.
   */
  private FragmentRestaurantPhotosBinding(@NonNull NestedScrollView rootView,
      @NonNull CFTextView addButton, @NonNull LinearLayout eventButtonsLayout,
      @NonNull CFTextView eventNextButton, @NonNull CFTextView eventPageTextView,
      @NonNull CFTextView eventPreviousButton, @NonNull CFTextView nextButton,
      @NonNull CFTextView pageTextView, @NonNull RecyclerView photosRecyclerView,
      @NonNull CFTextView previousButton, @NonNull LinearLayout restaurantButtonsLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.eventButtonsLayout = eventButtonsLayout;
    this.eventNextButton = eventNextButton;
    this.eventPageTextView = eventPageTextView;
    this.eventPreviousButton = eventPreviousButton;
    this.nextButton = nextButton;
    this.pageTextView = pageTextView;
    this.photosRecyclerView = photosRecyclerView;
    this.previousButton = previousButton;
    this.restaurantButtonsLayout = restaurantButtonsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent. The
    // parent still supplies layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_restaurant_photos, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block past the return. id keeps the last id tried, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.addButton;
      CFTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.eventButtonsLayout;
      LinearLayout eventButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventButtonsLayout == null) {
        break missingId;
      }

      id = R.id.eventNextButton;
      CFTextView eventNextButton = ViewBindings.findChildViewById(rootView, id);
      if (eventNextButton == null) {
        break missingId;
      }

      id = R.id.eventPageTextView;
      CFTextView eventPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventPageTextView == null) {
        break missingId;
      }

      id = R.id.eventPreviousButton;
      CFTextView eventPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (eventPreviousButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CFTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      CFTextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.previousButton;
      CFTextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.restaurantButtonsLayout;
      LinearLayout restaurantButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantButtonsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a NestedScrollView.
      return new FragmentRestaurantPhotosBinding((NestedScrollView) rootView, addButton,
          eventButtonsLayout, eventNextButton, eventPageTextView, eventPreviousButton, nextButton,
          pageTextView, photosRecyclerView, previousButton, restaurantButtonsLayout);
    }
    // Example: if only eventPageTextView is absent, the lookups for addButton, eventButtonsLayout
    // and eventNextButton succeed first. The break then leaves id as R.id.eventPageTextView, so
    // the exception message names that view and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
