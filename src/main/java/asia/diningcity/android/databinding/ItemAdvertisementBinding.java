/*
 * Holds the root and three children of the item_advertisement layout: two CFTextView fields and an
 * ImageView. inflate builds the layout and hands its root to bind, which finds the children by id.
 * bind constructs the object only when all three are present and otherwise throws a
 * NullPointerException with the missing id's resource name.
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
import asia.diningcity.android.customs.CFTextView;

public final class ItemAdvertisementBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView buttonTextView;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  private ItemAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView buttonTextView, @NonNull CFTextView descriptionTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the item's own root. A given parent's layout
    // parameters are still applied, and attaching happens only when attachToParent is true, which
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // If imageView alone is missing, both text views are found first, and the break leaves id at
    // R.id.imageView, which the message then names.
    missingId: {
      id = R.id.buttonTextView;
      CFTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemAdvertisementBinding((LinearLayout) rootView, buttonTextView,
          descriptionTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
