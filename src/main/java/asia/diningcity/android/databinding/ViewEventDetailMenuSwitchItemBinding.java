/*
 * Gives typed access to the two children of the view_event_detail_menu_switch_item layout, an icon
 * view and a text view, under a LinearLayout root. The inflate overloads build the tree and call
 * bind. bind looks both children up and reaches the private constructor only when both exist, so
 * every instance has non-null fields.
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
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailMenuSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView icMealIcon;

  @NonNull
  public final DsTextView tvMealName;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ViewEventDetailMenuSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull DsIconView icMealIcon, @NonNull DsTextView tvMealName) {
    this.rootView = rootView;
    this.icMealIcon = icMealIcon;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailMenuSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailMenuSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when asked, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_event_detail_menu_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailMenuSwitchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // ic_meal_icon is checked before tv_meal_name, so if both are missing the exception names
    // ic_meal_icon.
    missingId: {
      id = R.id.ic_meal_icon;
      DsIconView icMealIcon = ViewBindings.findChildViewById(rootView, id);
      if (icMealIcon == null) {
        break missingId;
      }

      id = R.id.tv_meal_name;
      DsTextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ViewEventDetailMenuSwitchItemBinding((LinearLayout) rootView, icMealIcon,
          tvMealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
