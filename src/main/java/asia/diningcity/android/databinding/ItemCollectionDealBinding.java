/*
 * Binds a collection item whose LinearLayout root wraps one DCDealCardView. inflate creates
 * R.layout.item_collection_deal and passes its root to bind. bind finds the card view and, if it
 * is missing, throws a NullPointerException naming the ID.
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
import asia.diningcity.android.customs.DCDealCardView;

public final class ItemCollectionDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCDealCardView dealCardView;

  private ItemCollectionDealBinding(@NonNull LinearLayout rootView,
      @NonNull DCDealCardView dealCardView) {
    this.rootView = rootView;
    this.dealCardView = dealCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_deal, parent, false);
    // addView runs only on request and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDealBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.dealCardView;
      DCDealCardView dealCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealCardView == null) {
        break missingId;
      }

      // bind may also be called on an already inflated view of this layout; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemCollectionDealBinding((LinearLayout) rootView, dealCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
