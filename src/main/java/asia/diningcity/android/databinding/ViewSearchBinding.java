/*
 * Binds the view_search layout, a RelativeLayout root with a search field, a placeholder, an icon
 * and a close button, to typed fields so callers need no per-view lookups. Either inflate overload
 * builds the view tree and passes it to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks up each required child in a fixed order and throws on the first one that
 * is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class ViewSearchBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose narrowed return type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchCloseButton;

  @NonNull
  public final LinearLayout searchEditLayout;

  @NonNull
  public final CFEditText searchEditText;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final LinearLayout searchPlaceholderLayout;

  @NonNull
  public final CFTextView searchPlaceholderTextView;

  /**
   * Private, so bind is the only caller, and every argument has already passed bind's null checks.
   */
  private ViewSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchCloseButton,
      @NonNull LinearLayout searchEditLayout, @NonNull CFEditText searchEditText,
      @NonNull ImageView searchIconImageView, @NonNull LinearLayout searchPlaceholderLayout,
      @NonNull CFTextView searchPlaceholderTextView) {
    this.rootView = rootView;
    this.searchCloseButton = searchCloseButton;
    this.searchEditLayout = searchEditLayout;
    this.searchEditText = searchEditText;
    this.searchIconImageView = searchIconImageView;
    this.searchPlaceholderLayout = searchPlaceholderLayout;
    this.searchPlaceholderTextView = searchPlaceholderTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below. Passing the parent still
    // lets the inflater build the root's layout params from it. When attachToParent is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.searchCloseButton;
      // Searches the views below rootView; a match on rootView itself is not found.
      ImageView searchCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseButton == null) {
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

      id = R.id.searchPlaceholderLayout;
      LinearLayout searchPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTextView;
      CFTextView searchPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewSearchBinding((RelativeLayout) rootView, searchCloseButton, searchEditLayout,
          searchEditText, searchIconImageView, searchPlaceholderLayout, searchPlaceholderTextView);
    }
    // Turns the int id into its full resource name of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
