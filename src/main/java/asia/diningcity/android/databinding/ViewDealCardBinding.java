/*
 * Wraps a layout whose root is a CardView holding one DCDealItemView, and exposes that item view
 * as a field. inflate hands the fresh tree to bind. bind looks up the child and either builds the
 * binding or throws with the missing id's name.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCDealItemView;

public final class ViewDealCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DCDealItemView dealItemView;

  private ViewDealCardBinding(@NonNull CardView rootView,
      @NonNull DCDealItemView dealItemView) {
    this.rootView = rootView;
    this.dealItemView = dealItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; callers place getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens on the next lines,
    // where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_deal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealCardBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      DCDealItemView dealItemView = ViewBindings.findChildViewById(rootView, R.id.dealItemView);
      if (dealItemView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealItemView);
        break missingId;
      }
      // A root other than CardView makes this cast throw ClassCastException.
      return new ViewDealCardBinding((CardView) rootView, dealItemView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
