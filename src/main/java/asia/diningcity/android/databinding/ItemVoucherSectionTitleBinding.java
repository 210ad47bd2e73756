/*
 * Binds the single title text view of the voucher section-title layout, with its LinearLayout
 * root. inflate builds R.layout.item_voucher_section_title and hands it to bind, which throws if
 * the view is missing, so the field is never null.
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

public final class ItemVoucherSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView voucherSectionTitleTextView;

  /**
   * Private; bind is the only caller, and it has already checked the view.
   */
  private ItemVoucherSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView voucherSectionTitleTextView) {
    this.rootView = rootView;
    this.voucherSectionTitleTextView = voucherSectionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly
   * after inflating with false.
   */
  @NonNull
  public static ItemVoucherSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherSectionTitleBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the lookup, the check and the throw
    // sit together, and id already names that view for the message.
    int id = R.id.voucherSectionTitleTextView;
    CFTextView voucherSectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (voucherSectionTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root only after the lookup succeeded; a root of another class throws
    // ClassCastException.
    return new ItemVoucherSectionTitleBinding((LinearLayout) rootView, voucherSectionTitleTextView);
  }
}
