/*
 * Wraps the item_no_message layout, exposing only its root LinearLayout with no child references.
 * Both inflate paths end in bind, which only checks for null and casts the view.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;

public final class ItemNoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNoMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_message, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a LinearLayout.
    return new ItemNoMessageBinding((LinearLayout) rootView);
  }
}
