/*
 * Binds the event collection button layout's middle image view. inflate attaches the layout to the
 * given parent and binds that parent, which serves as the root. bind returns a binding holding the
 * image or throws, naming the missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;

public final class ViewEventCollectionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The only child reference this binding keeps; any other view in the layout is reached through
   * getRoot.
   */
  @NonNull
  public final DsImageView ivMiddle;

  private ViewEventCollectionButtonBinding(@NonNull View rootView,
      @NonNull DsImageView ivMiddle) {
    this.rootView = rootView;
    this.ivMiddle = ivMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCollectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent, since inflation attaches into it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the value it returns is not used.
    inflater.inflate(R.layout.view_event_collection_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventCollectionButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_middle;
      DsImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      return new ViewEventCollectionButtonBinding(rootView, ivMiddle);
    }
    // The single possible break comes from the iv_middle lookup, so that id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
