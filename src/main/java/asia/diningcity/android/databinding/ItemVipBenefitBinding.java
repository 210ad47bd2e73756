/*
 * Binds a VIP benefit row with an icon, a benefit text and a check mark image, all under a
 * LinearLayout root. bind looks up the three children in order and throws a NullPointerException
 * naming the first absent one. The fourth field, contentLayout, is not searched for but taken from
 * the root itself. inflate creates the row, attaches it only on request, and returns through bind.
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

public final class ItemVipBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitIconImageView;

  @NonNull
  public final CFTextView benefitTextView;

  @NonNull
  public final ImageView checkImageView;

  /**
   * Always the same object as rootView, set from the root in bind rather than found among the
   * children.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemVipBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView benefitIconImageView, @NonNull CFTextView benefitTextView,
      @NonNull ImageView checkImageView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.benefitIconImageView = benefitIconImageView;
    this.benefitTextView = benefitTextView;
    this.checkImageView = checkImageView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_benefit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.benefitIconImageView;
      ImageView benefitIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconImageView == null) {
        break missingId;
      }

      id = R.id.benefitTextView;
      CFTextView benefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitTextView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast and reused. A root that is not a
      // LinearLayout therefore fails with ClassCastException instead of the missing-ID error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemVipBenefitBinding((LinearLayout) rootView, benefitIconImageView,
          benefitTextView, checkImageView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
