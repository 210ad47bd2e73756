/*
 * Wraps an inflated layout whose root is a LinearLayout holding one ImageView for a QR code, and
 * exposes that image view as a typed field. Both inflate overloads pass the new view tree to bind.
 * bind does the single lookup and throws if the view is absent, so a caller gets either a fully
 * populated binding or an exception.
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

public final class ViewConfirmRedeemQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImageView;

  private ViewConfirmRedeemQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrCodeImageView) {
    this.rootView = rootView;
    this.qrCodeImageView = qrCodeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmRedeemQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from any container and attaches it nowhere, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmRedeemQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_confirm_redeem_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmRedeemQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, R.id.qrCodeImageView);
      if (qrCodeImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.qrCodeImageView);
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewConfirmRedeemQrcodeBinding((LinearLayout) rootView, qrCodeImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
