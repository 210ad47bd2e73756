/*
 * Binds a popup layout whose LinearLayout root holds close, content and label containers plus a
 * list. inflate creates the tree and hands it to bind, and bind can also be called on a tree the
 * caller already has. bind checks four children by id in a fixed order and throws
 * NullPointerException naming the first one absent, so all six fields are set and non-null.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewEventCollectionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyClose;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final FrameLayout lyLabel;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final RecyclerView rvContent;

  private ViewEventCollectionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyClose, @NonNull FrameLayout lyContent, @NonNull FrameLayout lyLabel,
      @NonNull LinearLayout lyRoot, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.lyClose = lyClose;
    this.lyContent = lyContent;
    this.lyLabel = lyLabel;
    this.lyRoot = lyRoot;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCollectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCollectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_collection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCollectionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child exits this labeled block with break and skips the return, and id still
    // holds that child's id for the error message.
    missingId: {
      id = R.id.ly_close;
      FrameLayout lyClose = ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_label;
      FrameLayout lyLabel = ViewBindings.findChildViewById(rootView, id);
      if (lyLabel == null) {
        break missingId;
      }

      // lyRoot is not looked up: it is the root cast to LinearLayout, so lyRoot and rootView are
      // the same object. A root of another type throws ClassCastException before rv_content is
      // checked.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ViewEventCollectionPopupBinding((LinearLayout) rootView, lyClose, lyContent,
          lyLabel, lyRoot, rvContent);
    }
    // getResourceName yields the full name of the first missing view, of the form
    // package:id/ly_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
