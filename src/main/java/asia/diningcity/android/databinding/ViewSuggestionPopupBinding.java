/*
 * Binds the view_suggestion_popup layout, a FrameLayout holding a DsIconView and a RecyclerView,
 * to typed fields. Each inflate overload inflates the layout, optionally attaches it, and passes
 * the tree to bind. bind finds close and then content, throwing a message that names the first one
 * missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;

public final class ViewSuggestionPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast ensures it is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DsIconView close;

  @NonNull
  public final RecyclerView content;

  /**
   * Private; bind calls it only once both children are found.
   */
  private ViewSuggestionPopupBinding(@NonNull FrameLayout rootView, @NonNull DsIconView close,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual attach below needs a non-null parent when attachToParent is true; here the parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.view_suggestion_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestionPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // Searches below rootView; if close is missing, content is never looked up and id stays
      // R.id.close.
      DsIconView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new ViewSuggestionPopupBinding((FrameLayout) rootView, close, content);
    }
    // Example: with close present and content absent, the message ends with a name of the form
    // package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
