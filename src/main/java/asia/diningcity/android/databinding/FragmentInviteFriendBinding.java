/*
 * Binds the invite-friend layout, whose root is a CoordinatorLayout, to its list_favorite
 * RecyclerView and its lyt_swipe_refresh layout. Both views are required: bind looks them up in
 * that order and throws when either is absent. The inflate overloads simply inflate and pass the
 * root to bind.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentInviteFriendBinding implements ViewBinding {
  /**
   * bind casts its root argument to CoordinatorLayout, so binding a view of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listFavorite;

  @NonNull
  public final SwipeRefreshLayout lytSwipeRefresh;

  /**
   * Private, so instances come only from bind, after both lookups have returned non-null views.
   */
  private FragmentInviteFriendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listFavorite, @NonNull SwipeRefreshLayout lytSwipeRefresh) {
    this.rootView = rootView;
    this.listFavorite = listFavorite;
    this.lytSwipeRefresh = lytSwipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the attach branch of the other overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // With list_favorite found but lyt_swipe_refresh missing, the second break fires and id still
    // holds R.id.lyt_swipe_refresh, so that is the name reported.
    missingId: {
      id = R.id.list_favorite;
      RecyclerView listFavorite = ViewBindings.findChildViewById(rootView, id);
      if (listFavorite == null) {
        break missingId;
      }

      id = R.id.lyt_swipe_refresh;
      SwipeRefreshLayout lytSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lytSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentInviteFriendBinding((CoordinatorLayout) rootView, listFavorite,
          lytSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
