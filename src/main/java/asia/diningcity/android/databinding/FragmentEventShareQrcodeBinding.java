/*
 * Holds typed references to the eight required views of fragment_event_share_qrcode, whose root is
 * a LinearLayout. The inflate overloads create the tree and defer to bind. bind searches for each
 * child id in field order and either constructs the binding with all of them or throws, naming the
 * first id not found. Three of the children are typed only as View, so any view class under those
 * ids is accepted.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentEventShareQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so no narrower cast can fail for it. Only its presence is checked.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View endView;

  @NonNull
  public final View leadingView;

  /**
   * If a view that is not an ImageView sits under this id, the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final CFTextView shareButton;

  @NonNull
  public final ConstraintLayout shareImageLayout;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view once. Every field is final, so a binding always points at the tree it was
   * bound to.
   */
  private FragmentEventShareQrcodeBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull View endView, @NonNull View leadingView, @NonNull ImageView qrCodeImageView,
      @NonNull CFTextView shareButton, @NonNull ConstraintLayout shareImageLayout,
      @NonNull ImageView shareImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.endView = endView;
    this.leadingView = leadingView;
    this.qrCodeImageView = qrCodeImageView;
    this.shareButton = shareButton;
    this.shareImageLayout = shareImageLayout;
    this.shareImageView = shareImageView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, if given, only provides layout params, and adding it
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_event_share_qrcode, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventShareQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is rewritten before each lookup. For example, if leadingView is absent, id equals
    // R.id.leadingView when the break lands after the block, and the five later lookups never run.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.endView;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.leadingView;
      View leadingView = ViewBindings.findChildViewById(rootView, id);
      if (leadingView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      CFTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareImageLayout;
      ConstraintLayout shareImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLayout == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEventShareQrcodeBinding((LinearLayout) rootView, bottomView, endView,
          leadingView, qrCodeImageView, shareButton, shareImageLayout, shareImageView, toolbar);
    }
    // Reached only through a break. It resolves the id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
