/*
 * Wraps a FrameLayout-rooted item layout that has a cover image and two text views, produced
 * either by inflating the layout or by binding a tree the caller already has. Every path goes
 * through bind, which resolves the three children in order and throws on the first one absent, so
 * the fields are never null on a built instance.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventCollectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DsImageView ivCover;

  @NonNull
  public final DsTextView tvCount;

  @NonNull
  public final DsTextView tvName;

  private ViewEventCollectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull DsImageView ivCover, @NonNull DsTextView tvCount, @NonNull DsTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so no parent layout parameters are applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_event_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, count, name. After a break, the value left in id names the
    // first missing view in the thrown NullPointerException.
    missingId: {
      id = R.id.iv_cover;
      DsImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      DsTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewEventCollectionItemBinding((FrameLayout) rootView, ivCover, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
