/*
 * Binds the booking vouchers item layout, a LinearLayout root holding one RecyclerView, which bind
 * finds by id or else names in an exception.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ItemBookingVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vouchersRecyclerView;

  /**
   * Reached only from bind, after the list view has been found.
   */
  private ItemBookingVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vouchersRecyclerView) {
    this.rootView = rootView;
    this.vouchersRecyclerView = vouchersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, so bind sees the
    // item root.
    View root = inflater.inflate(R.layout.item_booking_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingVouchersBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.vouchersRecyclerView;
      // The search covers the root's descendants, so the list may sit at any depth under it.
      RecyclerView vouchersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRecyclerView == null) {
        break missingId;
      }

      return new ItemBookingVouchersBinding((LinearLayout) rootView, vouchersRecyclerView);
    }
    // Only one lookup exists, so any failure here names vouchersRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
