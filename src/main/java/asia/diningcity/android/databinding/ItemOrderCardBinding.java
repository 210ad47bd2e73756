/*
 * Wraps the item_order_card layout, exposing its root LinearLayout and one DCOrderCardView child.
 * inflate builds the tree, and bind looks up the single child by ID, failing with a
 * NullPointerException that names the ID if it is absent.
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
import asia.diningcity.android.ui.order.DCOrderCardView;

public final class ItemOrderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCOrderCardView orderCardView;

  private ItemOrderCardBinding(@NonNull LinearLayout rootView,
      @NonNull DCOrderCardView orderCardView) {
    this.rootView = rootView;
    this.orderCardView = orderCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_card, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup still goes through the labeled block, so a missing view follows the same
      // error path as in the larger bindings.
      id = R.id.orderCardView;
      DCOrderCardView orderCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderCardView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and throws ClassCastException
      // otherwise.
      return new ItemOrderCardBinding((LinearLayout) rootView, orderCardView);
    }
    // Resolves the numeric ID to its resource name, so the message names orderCardView rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
