/*
 * Binds a category header made of a LinearLayout root with a name text view and a description text
 * view. inflate builds the tree from R.layout.item_deal_quick_menu_sheet_category and calls bind.
 * bind looks up both children by id and returns a binding holding them, or throws a
 * NullPointerException naming the first id not found.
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

public final class ItemDealQuickMenuSheetCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView categoryDescriptionTextView;

  @NonNull
  public final CFTextView categoryNameTextView;

  private ItemDealQuickMenuSheetCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView categoryDescriptionTextView, @NonNull CFTextView categoryNameTextView) {
    this.rootView = rootView;
    this.categoryDescriptionTextView = categoryDescriptionTextView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealQuickMenuSheetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the new root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealQuickMenuSheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deal_quick_menu_sheet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealQuickMenuSheetCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description first, then name. If both are absent, the description id is the one
    // reported, since the block exits at the first null.
    missingId: {
      id = R.id.categoryDescriptionTextView;
      CFTextView categoryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CFTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDealQuickMenuSheetCategoryBinding((LinearLayout) rootView,
          categoryDescriptionTextView, categoryNameTextView);
    }
    // The failing id is turned into its resource name before it is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
