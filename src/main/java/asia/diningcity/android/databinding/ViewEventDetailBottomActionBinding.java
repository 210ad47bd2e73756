/*
 * Binds a bottom action bar with a book-now button, favorite and review containers, a favorite
 * icon and a toast area, all inflated directly into a caller's container. inflate adds the
 * layout's views to parent and then binds against parent, so parent becomes the root that getRoot
 * returns. bind requires all six ids and throws on the first one it cannot find, so a built
 * instance never holds a null field.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailBottomActionBinding implements ViewBinding {
  /**
   * Kept as a plain View so that any container type passed to inflate can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DsButtonView btBookNow;

  @NonNull
  public final DsIconView icFavorite;

  @NonNull
  public final FrameLayout lyFavorite;

  @NonNull
  public final FrameLayout lyReview;

  @NonNull
  public final FrameLayout lyToast;

  @NonNull
  public final DsTextView tvToast;

  private ViewEventDetailBottomActionBinding(@NonNull View rootView,
      @NonNull DsButtonView btBookNow, @NonNull DsIconView icFavorite,
      @NonNull FrameLayout lyFavorite, @NonNull FrameLayout lyReview, @NonNull FrameLayout lyToast,
      @NonNull DsTextView tvToast) {
    this.rootView = rootView;
    this.btBookNow = btBookNow;
    this.icFavorite = icFavorite;
    this.lyFavorite = lyFavorite;
    this.lyReview = lyReview;
    this.lyToast = lyToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has nowhere else to go, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_detail_bottom_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailBottomActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, icon, favorite, review, toast container, toast text. If
    // lyReview and tvToast are both absent, only ly_review is reported, because bind stops at the
    // first failure.
    missingId: {
      id = R.id.bt_book_now;
      DsButtonView btBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btBookNow == null) {
        break missingId;
      }

      id = R.id.ic_favorite;
      DsIconView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.ly_favorite;
      FrameLayout lyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavorite == null) {
        break missingId;
      }

      id = R.id.ly_review;
      FrameLayout lyReview = ViewBindings.findChildViewById(rootView, id);
      if (lyReview == null) {
        break missingId;
      }

      id = R.id.ly_toast;
      FrameLayout lyToast = ViewBindings.findChildViewById(rootView, id);
      if (lyToast == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      DsTextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new ViewEventDetailBottomActionBinding(rootView, btBookNow, icFavorite, lyFavorite,
          lyReview, lyToast, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
