/*
 * Gives typed access to the six views of the fragment_reservations layout: a Lottie animation
 * view, a LinearLayout, a RecyclerView, a SwipeRefreshLayout, a DCSmartTabLayout and a Toolbar.
 * The root must be a LinearLayout. inflate inflates the layout and passes the root to bind. bind
 * finds each view by id in order and either builds the holder or throws naming the first missing
 * id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentReservationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingBar;

  @NonNull
  public final LinearLayout noBookingsLayout;

  @NonNull
  public final RecyclerView reservationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DCSmartTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the six looked-up views plus the root; it is private, so only bind, after its null
   * checks, creates instances.
   */
  private FragmentReservationsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingBar, @NonNull LinearLayout noBookingsLayout,
      @NonNull RecyclerView reservationsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull DCSmartTabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.noBookingsLayout = noBookingsLayout;
    this.reservationsRecyclerView = reservationsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, never for attaching. Attaching
    // happens just below, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so a break carries the failing id out of the block. For
    // example, with the first five views present but the toolbar missing, id ends as R.id.toolbar
    // and the exception message names that id.
    missingId: {
      id = R.id.loadingBar;
      LottieAnimationView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.noBookingsLayout;
      LinearLayout noBookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBookingsLayout == null) {
        break missingId;
      }

      id = R.id.reservationsRecyclerView;
      RecyclerView reservationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reservationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DCSmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. Casting the root to LinearLayout throws
      // ClassCastException if the inflated root has another type.
      return new FragmentReservationsBinding((LinearLayout) rootView, loadingBar, noBookingsLayout,
          reservationsRecyclerView, swipeRefreshLayout, tabLayout, toolbar);
    }
    // The message uses the resource name rather than the raw integer id, so the missing view can
    // be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
