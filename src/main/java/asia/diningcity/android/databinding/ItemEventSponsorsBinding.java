/*
 * Inflates or wraps the item_event_sponsors layout and exposes three descendants of its
 * LinearLayout root: a RecyclerView, a plain View and a CFTextView. The inflate overloads end in
 * bind. bind checks the ids in a fixed order and throws on the first missing one, so a returned
 * instance has all three fields set.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemEventSponsorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the RecyclerView itself, so callers set its adapter and layout manager directly on
   * this reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final CFTextView sponsorCategoryTextView;

  /**
   * Private: only bind calls it, after all three lookups have returned non-null.
   */
  private ItemEventSponsorsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull CFTextView sponsorCategoryTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.sponsorCategoryTextView = sponsorCategoryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the root for bind.
    View root = inflater.inflate(R.layout.item_event_sponsors, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventSponsorsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Example: if recyclerView is present but separatorView is missing, the break comes with id
      // at R.id.separatorView, and sponsorCategoryTextView is never checked.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sponsorCategoryTextView;
      CFTextView sponsorCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCategoryTextView == null) {
        break missingId;
      }

      return new ItemEventSponsorsBinding((LinearLayout) rootView, recyclerView, separatorView,
          sponsorCategoryTextView);
    }
    // Turns the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
