/*
 * Binds a search bar layout with a LinearLayout root. The root holds an edit field of the app's
 * CFEditText type inside its own layout, plus clear, close and search-icon images. inflate creates
 * the root detached, attaches it only when asked, and hands it to bind. bind checks the five ids
 * in alphabetical order, stops at the first one missing, and casts the root to LinearLayout only
 * after all five are found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;

public final class ViewSearchBarBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout searchEditLayout;

  /**
   * CFEditText is the app's own class. The generic lookup result is cast to it on assignment, so a
   * view with this id but of another class throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CFEditText searchEditText;

  @NonNull
  public final ImageView searchIconImageView;

  private ViewSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImageView,
      @NonNull ImageView closeImageView, @NonNull LinearLayout searchEditLayout,
      @NonNull CFEditText searchEditText, @NonNull ImageView searchIconImageView) {
    this.rootView = rootView;
    this.clearImageView = clearImageView;
    this.closeImageView = closeImageView;
    this.searchEditLayout = searchEditLayout;
    this.searchEditText = searchEditText;
    this.searchIconImageView = searchIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams, because inflation here never
    // attaches.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // clearImageView is checked first and searchIconImageView last. A layout missing both
      // closeImageView and searchEditText reports closeImageView.
      id = R.id.clearImageView;
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.searchEditLayout;
      LinearLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      CFEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a root of another type
      // holding every id fails with ClassCastException.
      return new ViewSearchBarBinding((LinearLayout) rootView, clearImageView, closeImageView,
          searchEditLayout, searchEditText, searchIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
