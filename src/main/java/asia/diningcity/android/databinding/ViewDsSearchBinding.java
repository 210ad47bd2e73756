/*
 * Binds the search layout, whose root is a LinearLayout, to its clear icon, input field and search
 * icon. Unlike the attach-into-parent bindings, inflate creates a fresh root, adds it to a parent
 * only when asked, and binds that root. bind looks up clear, input and search by id and reuses the
 * root itself as layout. It throws, naming the first missing id, or fails the cast if the root is
 * not a LinearLayout.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsIconView;

public final class ViewDsSearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return the narrower type without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView clear;

  @NonNull
  public final DsEditTextView input;

  /**
   * Holds the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DsIconView search;

  private ViewDsSearchBinding(@NonNull LinearLayout rootView, @NonNull DsIconView clear,
      @NonNull DsEditTextView input, @NonNull LinearLayout layout, @NonNull DsIconView search) {
    this.rootView = rootView;
    this.clear = clear;
    this.input = input;
    this.layout = layout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller adds it to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; the parent only shapes layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.view_ds_search, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDsSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear;
      DsIconView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.input;
      DsEditTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // No id lookup is done for layout, so id still names the previous lookup; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.search;
      DsIconView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as layout.
      return new ViewDsSearchBinding((LinearLayout) rootView, clear, input, layout, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
