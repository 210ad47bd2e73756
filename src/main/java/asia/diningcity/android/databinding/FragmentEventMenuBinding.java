/*
 * Connects the fragment_event_menu layout to eleven typed child-view fields plus a
 * CoordinatorLayout root. inflate produces the view tree, and bind resolves each child by id,
 * stopping at the first one it cannot find. A binding therefore comes back either complete or not
 * at all. tagSeparatorView is looked up as a plain View, so any widget type with that id satisfies
 * it.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentEventMenuBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, held privately and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CFTextView menuDescriptionTextView;

  @NonNull
  public final CFTextView menuTitleTextView;

  @NonNull
  public final RelativeLayout photoCountLayout;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final View tagSeparatorView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which guarantees each argument is non-null before constructing.
   */
  private FragmentEventMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bannerImageView,
      @NonNull CFTextView menuDescriptionTextView, @NonNull CFTextView menuTitleTextView,
      @NonNull RelativeLayout photoCountLayout, @NonNull CFTextView photoCountTextView,
      @NonNull RecyclerView reviewsRecyclerView, @NonNull View tagSeparatorView,
      @NonNull FlexboxLayout tagsLayout, @NonNull CFTextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerImageView = bannerImageView;
    this.menuDescriptionTextView = menuDescriptionTextView;
    this.menuTitleTextView = menuTitleTextView;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTextView = photoCountTextView;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.tagSeparatorView = tagSeparatorView;
    this.tagsLayout = tagsLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is false, so the returned view is the layout root, which
    // bind expects. The caller's attach request is handled just below.
    View root = inflater.inflate(R.layout.fragment_event_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup jumps past the return to the error code after this block, carrying the
    // failing id.
    missingId: {
      // Assigning id first means that after a break it identifies the lookup that returned null.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.menuDescriptionTextView;
      CFTextView menuDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.menuTitleTextView;
      CFTextView menuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTextView == null) {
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

      id = R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      // The lookup type is View, so this check only requires that some view carries this id,
      // whatever its class.
      id = R.id.tagSeparatorView;
      View tagSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (tagSeparatorView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Example: if only toolbar is missing, all ten earlier lookups succeed, id = R.id.toolbar,
      // and the exception names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, or ClassCastException is
      // thrown.
      return new FragmentEventMenuBinding((CoordinatorLayout) rootView, appBarLayout, bannerImageView,
          menuDescriptionTextView, menuTitleTextView, photoCountLayout, photoCountTextView,
          reviewsRecyclerView, tagSeparatorView, tagsLayout, titleTextView, toolbar);
    }
    // Runs only after a break. The numeric id is converted to its package:id/name form so that the
    // error message identifies which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
