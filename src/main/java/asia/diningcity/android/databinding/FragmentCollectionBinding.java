/*
 * Gives typed access to the views of the collection screen layout, whose root is a
 * CoordinatorLayout. inflate turns R.layout.fragment_collection into a view tree and passes it to
 * bind. bind looks up twelve descendants in a fixed order and takes the root itself as a
 * thirteenth reference. It throws on the first ID it cannot find. Only bind calls the private
 * constructor, so a caller that holds an instance can use every field without null checks, and
 * getRoot returns the same CoordinatorLayout that rootViewLayout holds.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCCollectionHeaderView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DCCollectionHeaderView headerView;

  @NonNull
  public final RecyclerView listGuideDeals;

  @NonNull
  public final SwipeRefreshLayout lytSwipeRefresh;

  @NonNull
  public final ImageView mapIconImageView;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final CFTextView mapTextView;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by searching for an
   * ID.
   */
  @NonNull
  public final CoordinatorLayout rootViewLayout;

  @NonNull
  public final LinearLayout searchViewLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; the
   * argument order must match the call at the end of bind.
   */
  private FragmentCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull DCCollectionHeaderView headerView, @NonNull RecyclerView listGuideDeals,
      @NonNull SwipeRefreshLayout lytSwipeRefresh, @NonNull ImageView mapIconImageView,
      @NonNull LinearLayout mapLayout, @NonNull CFTextView mapTextView,
      @NonNull CoordinatorLayout rootViewLayout, @NonNull LinearLayout searchViewLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerView = headerView;
    this.listGuideDeals = listGuideDeals;
    this.lytSwipeRefresh = lytSwipeRefresh;
    this.mapIconImageView = mapIconImageView;
    this.mapLayout = mapLayout;
    this.mapTextView = mapTextView;
    this.rootViewLayout = rootViewLayout;
    this.searchViewLayout = searchViewLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to be resolved
    // against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below and never by the inflater itself. A true
    // value with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out of the block on null. The code
    // after the block can therefore report which view was absent; for example, if headerView is
    // missing, appBarLayout and collapsingToolbarLayout were found and id holds R.id.headerView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      DCCollectionHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Underscored layout IDs map to camel-case fields: list_guide_deals becomes listGuideDeals
      // and lyt_swipe_refresh becomes lytSwipeRefresh.
      id = R.id.list_guide_deals;
      RecyclerView listGuideDeals = ViewBindings.findChildViewById(rootView, id);
      if (listGuideDeals == null) {
        break missingId;
      }

      id = R.id.lyt_swipe_refresh;
      SwipeRefreshLayout lytSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lytSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mapIconImageView;
      ImageView mapIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapIconImageView == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapTextView;
      CFTextView mapTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapTextView == null) {
        break missingId;
      }

      // This cast does not touch id and runs before the searchViewLayout, toolbar and
      // toolbarLayout lookups. A root that is not a CoordinatorLayout therefore fails here with a
      // ClassCastException before those three views are searched.
      CoordinatorLayout rootViewLayout = (CoordinatorLayout) rootView;

      id = R.id.searchViewLayout;
      LinearLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as rootViewLayout, so
      // both fields point at one view.
      return new FragmentCollectionBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, headerView, listGuideDeals, lytSwipeRefresh, mapIconImageView,
          mapLayout, mapTextView, rootViewLayout, searchViewLayout, toolbar, toolbarLayout);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
