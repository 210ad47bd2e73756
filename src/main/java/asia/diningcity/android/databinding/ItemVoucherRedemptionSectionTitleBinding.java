/*
 * Binds the two text views of the redemption section-title layout to fields, with the LinearLayout
 * root kept for getRoot. inflate builds R.layout.item_voucher_redemption_section_title and passes
 * it to bind. bind returns an instance only when both views exist and otherwise throws an
 * exception naming the first absent id.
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

public final class ItemVoucherRedemptionSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView redemptionCountTextView;

  @NonNull
  public final CFTextView sectionTitleTextView;

  /**
   * Private; only bind calls it, after both lookups succeeded.
   */
  private ItemVoucherRedemptionSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView redemptionCountTextView, @NonNull CFTextView sectionTitleTextView) {
    this.rootView = rootView;
    this.redemptionCountTextView = redemptionCountTextView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherRedemptionSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added manually after
   * inflating with false, so the value passed to bind is always the layout root.
   */
  @NonNull
  public static ItemVoucherRedemptionSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_redemption_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherRedemptionSectionTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // redemptionCountTextView is checked first, so if both views are missing only it is named in
    // the message.
    missingId: {
      id = R.id.redemptionCountTextView;
      CFTextView redemptionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (redemptionCountTextView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      CFTextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemVoucherRedemptionSectionTitleBinding((LinearLayout) rootView,
          redemptionCountTextView, sectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
