/*
 * Binds a tab item made of an indicator view and a title text. inflate merges the layout into a
 * required parent and binds that parent as the root. bind looks up the indicator and then the
 * title, and throws a NullPointerException naming whichever id is missing first.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so the indicator can be any view class. Only its id is required.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final DsTextView tvTitle;

  private ViewEventDetailTabItemBinding(@NonNull View rootView, @NonNull View indicator,
      @NonNull DsTextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The tab views are merged into parent. The returned binding's root is that parent, not a new
   * view.
   */
  @NonNull
  public static ViewEventDetailTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since @NonNull alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent through the two-argument inflate. The return value is not kept
    // because it is parent.
    inflater.inflate(R.layout.view_event_detail_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewEventDetailTabItemBinding(rootView, indicator, tvTitle);
    }
    // If the indicator is missing, id is still R.id.indicator and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
