/*
 * Wraps a layout whose root is a FrameLayout around a single RecyclerView, and exposes the list
 * view as the content field. inflate creates the tree and delegates to bind. bind resolves the
 * RecyclerView by id and returns a binding only when it is found.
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

public final class ViewCountryCodePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  private ViewCountryCodePopupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryCodePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryCodePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_country_code_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryCodePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      RecyclerView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        missingId = rootView.getResources().getResourceName(R.id.content);
        break missingId;
      }
      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ViewCountryCodePopupBinding((FrameLayout) rootView, content);
    }
    // The message carries the resource name of the missing id, shaped package:id/content, to point
    // at the layout that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
