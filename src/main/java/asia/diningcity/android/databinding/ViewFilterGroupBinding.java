/*
 * Binds a filter group layout: a label, a flex layout of options, and a "more" row made of an
 * icon, a text and a LinearLayout. inflate puts the layout's children into a required parent and
 * then binds against that parent, which becomes the root. bind resolves five ids in a fixed order
 * (label, more_icon, more_label, more_layout, options) and throws on the first absent one, so
 * every field of a binding returned by bind is set.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewFilterGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView label;

  @NonNull
  public final DsIconView moreIcon;

  @NonNull
  public final DsTextView moreLabel;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final DsFlexLayout options;

  private ViewFilterGroupBinding(@NonNull View rootView, @NonNull DsTextView label,
      @NonNull DsIconView moreIcon, @NonNull DsTextView moreLabel,
      @NonNull LinearLayout moreLayout, @NonNull DsFlexLayout options) {
    this.rootView = rootView;
    this.label = label;
    this.moreIcon = moreIcon;
    this.moreLabel = moreLabel;
    this.moreLayout = moreLayout;
    this.options = options;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means parent receives the children directly, so bind must search parent
    // rather than a new root.
    inflater.inflate(R.layout.view_filter_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // more_icon and more_label are looked up from the root, not from moreLayout, so they are found
    // wherever they sit among its descendants.
    missingId: {
      id = R.id.label;
      DsTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.more_icon;
      DsIconView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_label;
      DsTextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.options;
      DsFlexLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The arguments follow field order, which matches the order of the lookups above.
      return new ViewFilterGroupBinding(rootView, label, moreIcon, moreLabel, moreLayout, options);
    }
    // id is the first of the five ids whose lookup returned null; for instance, options is
    // reported only when the other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
