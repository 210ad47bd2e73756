/*
 * Binds a menu tag layout made of an icon image and a name text. inflate puts the layout's
 * children into a required parent and binds against that parent. bind resolves the icon and then
 * the name by id, throwing with the resource name of the first missing one.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventMenuMealTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView ivTagIcon;

  @NonNull
  public final DsTextView tvTagName;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private ViewEventMenuMealTagBinding(@NonNull View rootView, @NonNull DsImageView ivTagIcon,
      @NonNull DsTextView tvTagName) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventMenuMealTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // There is no attach flag: this overload always attaches to parent, which is why parent must
    // be non-null.
    inflater.inflate(R.layout.view_event_menu_meal_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventMenuMealTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_tag_icon;
      DsImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      DsTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ViewEventMenuMealTagBinding(rootView, ivTagIcon, tvTagName);
    }
    // id names the failed lookup. If the icon is absent it is iv_tag_icon, whatever the name
    // view's state; tv_tag_name appears only when the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
