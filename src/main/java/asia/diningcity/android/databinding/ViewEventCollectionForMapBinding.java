/*
 * Builds a typed holder for a card layout that contains a close icon and a list, either by
 * inflating the layout or by wrapping a view tree that already exists. Both inflate paths end in
 * bind, which looks up each required child by id and stops at the first one that is missing, so
 * every public field is non-null once an instance exists.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsCardView;
import asia.diningcity.android.ds.DsImageView;

public final class ViewEventCollectionForMapBinding implements ViewBinding {
  @NonNull
  private final DsCardView rootView;

  @NonNull
  public final DsImageView ivClose;

  @NonNull
  public final DsCardView lyRoot;

  @NonNull
  public final RecyclerView rvContent;

  private ViewEventCollectionForMapBinding(@NonNull DsCardView rootView,
      @NonNull DsImageView ivClose, @NonNull DsCardView lyRoot, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lyRoot = lyRoot;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public DsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCollectionForMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCollectionForMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. A true flag then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_event_collection_for_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCollectionForMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block reports the first
    // absent child. For example, if rv_content is missing, the message ends in id/rv_content.
    missingId: {
      id = R.id.iv_close;
      DsImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself serves as lyRoot, so rootView must be a DsCardView or this cast throws
      // ClassCastException.
      DsCardView lyRoot = (DsCardView) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ViewEventCollectionForMapBinding((DsCardView) rootView, ivClose, lyRoot,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
