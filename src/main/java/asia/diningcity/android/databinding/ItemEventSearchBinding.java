/*
 * Inflates or wraps the item_event_search layout and exposes two CFTextView descendants of its
 * LinearLayout root. The inflate overloads end in bind, which throws naming the first missing id,
 * so a returned instance never holds a null field.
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

public final class ItemEventSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView contentTextView;

  /**
   * Typed as CFTextView, not as a Button. Any click handling goes on this text view.
   */
  @NonNull
  public final CFTextView deleteButton;

  private ItemEventSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView contentTextView, @NonNull CFTextView deleteButton) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. It therefore returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_event_search, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // If contentTextView is missing, the break leaves id at R.id.contentTextView, and
      // deleteButton is not looked up at all.
      id = R.id.contentTextView;
      CFTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      CFTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass. Another root type throws
      // ClassCastException here.
      return new ItemEventSearchBinding((LinearLayout) rootView, contentTextView, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
