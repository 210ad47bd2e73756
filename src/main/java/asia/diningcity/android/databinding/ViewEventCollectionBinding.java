/*
 * Binds the event collection layout's arrow icon, content and label containers, recycler view and
 * label text. inflate adds the layout directly to the given parent and binds that parent as the
 * root. bind checks five ids in the order ic_arrow, ly_content, ly_label, rv_content, tv_label. It
 * returns a binding only when every one is found, and otherwise throws, naming the first id that
 * is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventCollectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsIconView icArrow;

  /**
   * Both containers are LinearLayouts, but they are found by different ids, ly_content and
   * ly_label, so each field always points at its own view.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyLabel;

  /**
   * Exposed so callers can attach an adapter and a layout manager; this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final DsTextView tvLabel;

  private ViewEventCollectionBinding(@NonNull View rootView, @NonNull DsIconView icArrow,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyLabel,
      @NonNull RecyclerView rvContent, @NonNull DsTextView tvLabel) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.lyContent = lyContent;
    this.lyLabel = lyLabel;
    this.rvContent = rvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected, because the layout is attached into it and searched there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the children go under parent, and the returned view is discarded.
    inflater.inflate(R.layout.view_event_collection, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are absent; for example, if ly_label
      // and tv_label are both missing, the message names ly_label.
      id = R.id.ic_arrow;
      DsIconView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_label;
      LinearLayout lyLabel = ViewBindings.findChildViewById(rootView, id);
      if (lyLabel == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      DsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ViewEventCollectionBinding(rootView, icArrow, lyContent, lyLabel, rvContent,
          tvLabel);
    }
    // id still holds the lookup that broke out of the block, and its resource name is placed in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
