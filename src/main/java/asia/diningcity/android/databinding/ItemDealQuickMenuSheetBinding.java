/*
 * Binds a menu row made of a LinearLayout root with description, name and price text views and a
 * separator. inflate builds the tree from R.layout.item_deal_quick_menu_sheet and delegates to
 * bind. bind checks the four ids in order and returns a binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing one.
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
import asia.diningcity.android.customs.CFTextView;

public final class ItemDealQuickMenuSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView menuDescriptionTextView;

  @NonNull
  public final CFTextView menuNameTextView;

  @NonNull
  public final CFTextView menuPriceTextView;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  private ItemDealQuickMenuSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView menuDescriptionTextView, @NonNull CFTextView menuNameTextView,
      @NonNull CFTextView menuPriceTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.menuDescriptionTextView = menuDescriptionTextView;
    this.menuNameTextView = menuNameTextView;
    this.menuPriceTextView = menuPriceTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealQuickMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealQuickMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_deal_quick_menu_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealQuickMenuSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return. id keeps the value that failed, which the
    // error message then reports.
    missingId: {
      id = R.id.menuDescriptionTextView;
      CFTextView menuDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      CFTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.menuPriceTextView;
      CFTextView menuPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuPriceTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the inflated root is a LinearLayout.
      return new ItemDealQuickMenuSheetBinding((LinearLayout) rootView, menuDescriptionTextView,
          menuNameTextView, menuPriceTextView, separatorView);
    }
    // The id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
