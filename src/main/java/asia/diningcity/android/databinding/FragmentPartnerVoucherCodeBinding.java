/*
 * Binds the fragment_partner_voucher_code layout. inflate builds the tree and bind looks up five
 * child views by ID in a fixed order, then builds the binding through the private constructor. The
 * first ID not found stops the lookups and is named in a NullPointerException. One field is the
 * root view itself rather than a child.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentPartnerVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CFTextView getLevelTextView;

  @NonNull
  public final ConstraintLayout maskConstraintLayout;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CFEditText voucherCodeEditText;

  private FragmentPartnerVoucherCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull CFTextView getLevelTextView,
      @NonNull ConstraintLayout maskConstraintLayout, @NonNull LinearLayout rootViewLayout,
      @NonNull NestedScrollView scrollView, @NonNull CFEditText voucherCodeEditText) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.getLevelTextView = getLevelTextView;
    this.maskConstraintLayout = maskConstraintLayout;
    this.rootViewLayout = rootViewLayout;
    this.scrollView = scrollView;
    this.voucherCodeEditText = voucherCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with false returns the layout's root instead of parent, and parent only supplies
   * layout params. attachToParent true needs a non-null parent, since addView is then called on
   * it.
   */
  @NonNull
  public static FragmentPartnerVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerVoucherCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried, so only the first missing
    // view in this order is reported. For example, a layout lacking both scrollView and
    // voucherCodeEditText reports scrollView.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.getLevelTextView;
      CFTextView getLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (getLevelTextView == null) {
        break missingId;
      }

      id = R.id.maskConstraintLayout;
      ConstraintLayout maskConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskConstraintLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.voucherCodeEditText;
      CFEditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      return new FragmentPartnerVoucherCodeBinding((LinearLayout) rootView, backgroundImageView,
          getLevelTextView, maskConstraintLayout, rootViewLayout, scrollView, voucherCodeEditText);
    }
    // getResourceName gives the ID's full resource name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
