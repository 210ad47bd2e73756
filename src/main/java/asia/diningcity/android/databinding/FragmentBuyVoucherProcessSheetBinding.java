/*
 * Inflates or wraps the buy-voucher process sheet layout, whose LinearLayout root holds one
 * FrameLayout, processContentLayout, and exposes that view as a non-null field. Both inflate
 * overloads end in bind, which throws naming processContentLayout when it is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentBuyVoucherProcessSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout processContentLayout;

  private FragmentBuyVoucherProcessSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout processContentLayout) {
    this.rootView = rootView;
    this.processContentLayout = processContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyVoucherProcessSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyVoucherProcessSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; the attach below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_voucher_process_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyVoucherProcessSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.processContentLayout;
      FrameLayout processContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (processContentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws even though the child was
      // found.
      return new FragmentBuyVoucherProcessSheetBinding((LinearLayout) rootView,
          processContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
