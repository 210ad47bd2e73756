/*
 * Binds the item_home_guide layout, a LinearLayout root with a RecyclerView and two CFTextViews.
 * inflate creates the tree, and bind fetches the three children in order (the list, the name text,
 * then the see-all text), building the binding only when every one is present. A missing child
 * stops the search and raises a NullPointerException named after its ID. The binding only holds
 * references; it sets no adapter and no text.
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

public final class ItemHomeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CFTextView tvGuideName;

  @NonNull
  public final CFTextView tvSeeAll;

  private ItemHomeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CFTextView tvGuideName,
      @NonNull CFTextView tvSeeAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGuideName = tvGuideName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.item_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup uses the underscored layout ID, while the field has its own camel-case name;
      // renaming one does not rename the other.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_guide_name;
      CFTextView tvGuideName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      CFTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all three lookups have succeeded.
      return new ItemHomeGuideBinding((LinearLayout) rootView, recyclerView, tvGuideName, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
