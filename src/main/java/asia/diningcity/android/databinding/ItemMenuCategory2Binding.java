/*
 * Binds item_menu_category2, a LinearLayout row with a category icon and a name label. inflate
 * builds the tree and hands it to bind, which resolves both children by ID. A binding is returned
 * only with both fields set; otherwise bind throws and names the child it could not find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemMenuCategory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIconImageView;

  @NonNull
  public final CFTextView categoryNameTextView;

  private ItemMenuCategory2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIconImageView, @NonNull CFTextView categoryNameTextView) {
    this.rootView = rootView;
    this.categoryIconImageView = categoryIconImageView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through addView below. Because
    // of this, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCategory2Binding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the name. If both are absent, the message reports the icon,
    // since the first failed lookup breaks out with id still set to it.
    missingId: {
      id = R.id.categoryIconImageView;
      ImageView categoryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CFTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      return new ItemMenuCategory2Binding((LinearLayout) rootView, categoryIconImageView,
          categoryNameTextView);
    }
    // The numeric id from the failed step becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
