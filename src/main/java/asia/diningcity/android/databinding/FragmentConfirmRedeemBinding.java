/*
 * Wraps the view tree of the fragment_confirm_redeem layout. It inflates a root LinearLayout, or
 * accepts one, then looks up three required children by resource ID and hands out typed references
 * to them. The constructor is private, so callers go through inflate or bind, and inflate always
 * ends in bind. If any child cannot be found, binding stops with a NullPointerException naming
 * that child's resource, and no partial binding is returned.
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
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCWrappingViewPager;

public final class FragmentConfirmRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIconImageView;

  @NonNull
  public final DCWrappingViewPager contentViewPager;

  @NonNull
  public final CFTextView titleTextView;

  private FragmentConfirmRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIconImageView, @NonNull DCWrappingViewPager contentViewPager,
      @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.backIconImageView = backIconImageView;
    this.contentViewPager = contentViewPager;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the root element are not applied, and the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is attached by hand below, so the root
    // passed to bind is always the inflated view; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_confirm_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmRedeemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the view that was missing.
    missingId: {
      id = R.id.backIconImageView;
      ImageView backIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (backIconImageView == null) {
        break missingId;
      }

      id = R.id.contentViewPager;
      DCWrappingViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentConfirmRedeemBinding((LinearLayout) rootView, backIconImageView,
          contentViewPager, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
