/*
 * Inflates or wraps the fragment_menu_details layout and exposes its CoordinatorLayout root plus
 * nineteen child views as final fields, so callers reach each view without their own lookups. Both
 * inflate overloads end in bind. bind finds every required view by id, then either builds the
 * holder or throws an exception naming the first id it could not find. The holder keeps no other
 * state, and its fields are fixed once the private constructor runs, so a holder keeps the view
 * tree it was bound to.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds direct references to the views inside one fragment_menu_details tree. The constructor is
 * private, so instances come only from bind.
 */
public final class FragmentMenuDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CFTextView categoryNameTextView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final LinearLayout dealsLayout;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final CFTextView eventExclusiveTextView;

  @NonNull
  public final LinearLayout eventsLayout;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final CFTextView menuNameTextView;

  @NonNull
  public final RelativeLayout photoCountLayout;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final CFTextView priceTextView;

  @NonNull
  public final CFTextView reviewCountTextView;

  @NonNull
  public final LinearLayout reviewsLayout;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CFTextView topTextView;

  /**
   * Only stores the references. bind is the sole caller, and it has already checked every argument
   * for null.
   */
  private FragmentMenuDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CFTextView categoryNameTextView,
      @NonNull ImageView coverImageView, @NonNull LinearLayout dealsLayout,
      @NonNull RecyclerView dealsRecyclerView, @NonNull CFTextView descriptionTextView,
      @NonNull CFTextView eventExclusiveTextView, @NonNull LinearLayout eventsLayout,
      @NonNull RecyclerView eventsRecyclerView, @NonNull CFTextView menuNameTextView,
      @NonNull RelativeLayout photoCountLayout, @NonNull CFTextView photoCountTextView,
      @NonNull CFTextView priceTextView, @NonNull CFTextView reviewCountTextView,
      @NonNull LinearLayout reviewsLayout, @NonNull RecyclerView reviewsRecyclerView,
      @NonNull View separatorView, @NonNull Toolbar toolbar, @NonNull CFTextView topTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoryNameTextView = categoryNameTextView;
    this.coverImageView = coverImageView;
    this.dealsLayout = dealsLayout;
    this.dealsRecyclerView = dealsRecyclerView;
    this.descriptionTextView = descriptionTextView;
    this.eventExclusiveTextView = eventExclusiveTextView;
    this.eventsLayout = eventsLayout;
    this.eventsRecyclerView = eventsRecyclerView;
    this.menuNameTextView = menuNameTextView;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTextView = photoCountTextView;
    this.priceTextView = priceTextView;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewsLayout = reviewsLayout;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.topTextView = topTextView;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate, which is the view a
   * caller places in the hierarchy when it inflated without attaching.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than the
    // parent. A given parent only supplies layout params, and attaching happens below as a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_menu_details, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the layout surfaces as the exception from bind, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent. It
   * accepts any view whose tree matches the layout, so it can wrap a view inflated elsewhere as
   * well as one from inflate.
   */
  @NonNull
  public static FragmentMenuDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if appBarLayout is found but categoryNameTextView is not, control reaches the throw
    // with id equal to R.id.categoryNameTextView, and the seventeen later lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      // A null result is the only failure checked here. A view with this id but of another class
      // would instead fail with ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CFTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.dealsLayout;
      LinearLayout dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }

      id = R.id.dealsRecyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.eventExclusiveTextView;
      CFTextView eventExclusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventExclusiveTextView == null) {
        break missingId;
      }

      id = R.id.eventsLayout;
      LinearLayout eventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsLayout == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      CFTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.photoCountLayout;
      RelativeLayout photoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCountLayout == null) {
        break missingId;
      }

      id = R.id.photoCountTextView;
      CFTextView photoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      CFTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      CFTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewsLayout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topTextView;
      CFTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast to CoordinatorLayout
      // here, after the lookups, so a root of another type surfaces as ClassCastException rather
      // than as the missing-view error.
      return new FragmentMenuDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          categoryNameTextView, coverImageView, dealsLayout, dealsRecyclerView, descriptionTextView,
          eventExclusiveTextView, eventsLayout, eventsRecyclerView, menuNameTextView,
          photoCountLayout, photoCountTextView, priceTextView, reviewCountTextView, reviewsLayout,
          reviewsRecyclerView, separatorView, toolbar, topTextView);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the view
    // in readable form.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial holder, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
