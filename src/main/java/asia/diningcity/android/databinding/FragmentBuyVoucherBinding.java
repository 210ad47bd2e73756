/*
 * Inflates or wraps the buy-voucher layout, a LinearLayout root holding one DCWrappingViewPager,
 * and exposes that pager as a non-null field. Both inflate overloads end in bind, which throws
 * with the pager id's resource name if the pager is absent.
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
import asia.diningcity.android.customs.DCWrappingViewPager;

public final class FragmentBuyVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCWrappingViewPager contentViewPager;

  private FragmentBuyVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull DCWrappingViewPager contentViewPager) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's top view; attachment happens next only
    // when asked, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyVoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With a single lookup, any failure message always names contentViewPager.
      id = R.id.contentViewPager;
      DCWrappingViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the pager was
      // found.
      return new FragmentBuyVoucherBinding((LinearLayout) rootView, contentViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
