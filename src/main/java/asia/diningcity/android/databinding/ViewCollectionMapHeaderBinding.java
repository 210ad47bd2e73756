/*
 * Binds the view_collection_map_header layout: a ConstraintLayout root holding a card, a
 * DCCollectionMapView and the same filter view ids that the collection header binding looks up.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and pass the root to bind. bind finds the ten required children in a fixed order before calling
 * the private constructor. A missing child stops bind with an exception naming that view's
 * resource, so a returned binding has every field filled.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCCollectionMapView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * getRoot returns a ConstraintLayout, matching the cast in bind; a root of any other type fails
 * there.
 */
public final class ViewCollectionMapHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's DCCollectionMapView, so the layout must declare that class under
   * R.id.collectionMapView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DCCollectionMapView collectionMapView;

  @NonNull
  public final CFTextView cuisineFilterTextView;

  @NonNull
  public final CFTextView dateFilterTextView;

  @NonNull
  public final FlexboxLayout filterContainerLayout;

  @NonNull
  public final CFTextView filtersTextView;

  @NonNull
  public final CFTextView locationFilterTextView;

  @NonNull
  public final CFTextView seatsFilterTextView;

  @NonNull
  public final CFTagViewGroup selectedTagViewGroup;

  @NonNull
  public final CFTextView sortingFilterTextView;

  /**
   * The parameter order must match the call in bind; the run of CFTextView parameters would accept
   * a swap without a compile error.
   */
  private ViewCollectionMapHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull DCCollectionMapView collectionMapView,
      @NonNull CFTextView cuisineFilterTextView, @NonNull CFTextView dateFilterTextView,
      @NonNull FlexboxLayout filterContainerLayout, @NonNull CFTextView filtersTextView,
      @NonNull CFTextView locationFilterTextView, @NonNull CFTextView seatsFilterTextView,
      @NonNull CFTagViewGroup selectedTagViewGroup, @NonNull CFTextView sortingFilterTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collectionMapView = collectionMapView;
    this.cuisineFilterTextView = cuisineFilterTextView;
    this.dateFilterTextView = dateFilterTextView;
    this.filterContainerLayout = filterContainerLayout;
    this.filtersTextView = filtersTextView;
    this.locationFilterTextView = locationFilterTextView;
    this.seatsFilterTextView = seatsFilterTextView;
    this.selectedTagViewGroup = selectedTagViewGroup;
    this.sortingFilterTextView = sortingFilterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ViewCollectionMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collection_map_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionMapHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the first view not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both the card and the map view are missing, the message
      // names cardView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collectionMapView;
      DCCollectionMapView collectionMapView = ViewBindings.findChildViewById(rootView, id);
      if (collectionMapView == null) {
        break missingId;
      }

      id = R.id.cuisineFilterTextView;
      CFTextView cuisineFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineFilterTextView == null) {
        break missingId;
      }

      id = R.id.dateFilterTextView;
      CFTextView dateFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterTextView == null) {
        break missingId;
      }

      id = R.id.filterContainerLayout;
      FlexboxLayout filterContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerLayout == null) {
        break missingId;
      }

      id = R.id.filtersTextView;
      CFTextView filtersTextView = ViewBindings.findChildViewById(rootView, id);
      if (filtersTextView == null) {
        break missingId;
      }

      id = R.id.locationFilterTextView;
      CFTextView locationFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterTextView == null) {
        break missingId;
      }

      id = R.id.seatsFilterTextView;
      CFTextView seatsFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsFilterTextView == null) {
        break missingId;
      }

      id = R.id.selectedTagViewGroup;
      CFTagViewGroup selectedTagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagViewGroup == null) {
        break missingId;
      }

      id = R.id.sortingFilterTextView;
      CFTextView sortingFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortingFilterTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ViewCollectionMapHeaderBinding((ConstraintLayout) rootView, cardView,
          collectionMapView, cuisineFilterTextView, dateFilterTextView, filterContainerLayout,
          filtersTextView, locationFilterTextView, seatsFilterTextView, selectedTagViewGroup,
          sortingFilterTextView);
    }
    // getResourceName turns the integer id back into its resource name for the message, for
    // example one ending in id/sortingFilterTextView when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
