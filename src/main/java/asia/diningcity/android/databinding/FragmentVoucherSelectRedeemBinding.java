/*
 * Binds the Toolbar and DCVouchersView children of the fragment_voucher_select_redeem layout,
 * together with its CoordinatorLayout root, into one object. inflate creates the layout and hands
 * its root to bind, which finds the two children by id and either constructs the binding or throws
 * a NullPointerException naming the missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCVouchersView;

public final class FragmentVoucherSelectRedeemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DCVouchersView vouchersView;

  private FragmentVoucherSelectRedeemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull DCVouchersView vouchersView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vouchersView = vouchersView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherSelectRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherSelectRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself; attaching, if requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_select_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherSelectRedeemBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is checked before vouchersView, so when both are missing only R.id.toolbar is
    // reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vouchersView;
      DCVouchersView vouchersView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new FragmentVoucherSelectRedeemBinding((CoordinatorLayout) rootView, toolbar,
          vouchersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
