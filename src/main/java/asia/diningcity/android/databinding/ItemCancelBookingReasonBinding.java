/*
 * Binds a cancel-reason row: a checkbox, a divider, a text area and a title label under a
 * LinearLayout root. inflate creates R.layout.item_cancel_booking_reason and hands the root to
 * bind. bind resolves the four children in the order cb_selected, divider, et_custom, tv_title and
 * throws as soon as one is missing. Callers use the public fields, and getRoot returns the row
 * itself.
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
import asia.diningcity.android.customs.DCCheckBox;
import asia.diningcity.android.customs.DCTextArea;

public final class ItemCancelBookingReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCCheckBox cbSelected;

  @NonNull
  public final View divider;

  @NonNull
  public final DCTextArea etCustom;

  @NonNull
  public final CFTextView tvTitle;

  private ItemCancelBookingReasonBinding(@NonNull LinearLayout rootView,
      @NonNull DCCheckBox cbSelected, @NonNull View divider, @NonNull DCTextArea etCustom,
      @NonNull CFTextView tvTitle) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.divider = divider;
    this.etCustom = etCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelBookingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelBookingReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that it returns the row's own root; the optional addView afterwards
    // does the attaching.
    View root = inflater.inflate(R.layout.item_cancel_booking_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelBookingReasonBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.cb_selected;
      DCCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so any view type carrying this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_custom;
      DCTextArea etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CFTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCancelBookingReasonBinding((LinearLayout) rootView, cbSelected, divider,
          etCustom, tvTitle);
    }
    // Reaching here means id holds the first missing ID. For example, it is R.id.et_custom when
    // the checkbox and divider were found but the text area was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
