/*
 * Binds a list item whose LinearLayout root holds a title text view and a description layout with
 * its own text view. inflate builds the tree from R.layout.item_event_access_list and calls bind.
 * bind resolves the three ids in order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first id that did not resolve.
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
import asia.diningcity.android.customs.CFTextView;

public final class ItemEventAccessListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a separate field from descriptionTextView, so the container and its text can be
   * handled independently.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final CFTextView titleTextView;

  private ItemEventAccessListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull CFTextView descriptionTextView,
      @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventAccessListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventAccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView does the attaching, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event_access_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventAccessListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches from the root, not from descriptionLayout. The description text is
    // therefore found wherever it sits under the root.
    missingId: {
      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemEventAccessListBinding((LinearLayout) rootView, descriptionLayout,
          descriptionTextView, titleTextView);
    }
    // The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
