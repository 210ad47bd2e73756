/*
 * Wraps a meal price group layout inflated straight into a parent the caller supplies, exposing an
 * icon, a name container, a name text and a price text. inflate attaches the layout to the parent
 * and binds that parent, so the parent is the root. bind finds the four children in a fixed order
 * and fails on the first missing one, naming its resource.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

/**
 * @noinspection ALL
 */
public final class ViewMealPriceGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView ivIcon;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final DsTextView tvName;

  @NonNull
  public final DsTextView tvPrice;

  private ViewMealPriceGroupBinding(@NonNull View rootView, @NonNull DsImageView ivIcon,
      @NonNull LinearLayout lyName, @NonNull DsTextView tvName, @NonNull DsTextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lyName = lyName;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMealPriceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating because the parent receives the inflated views and is then passed
    // to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_meal_price_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMealPriceGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is icon, name container, name, then price. With the icon present but ly_name
      // absent, id holds R.id.ly_name, the exception names it, and the later ids are never
      // checked.
      id = R.id.iv_icon;
      DsImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ly_name;
      LinearLayout lyName = ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      DsTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ViewMealPriceGroupBinding(rootView, ivIcon, lyName, tvName, tvPrice);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
