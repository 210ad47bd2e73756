/*
 * Binds the view_confirm_redeem_main layout: a LinearLayout root holding two card views, a check
 * image and its layout, a Lottie animation view and two text views. Both inflate overloads build
 * the layout and hand its root to bind. bind finds the seven required children in a fixed order
 * and, if one is missing, throws naming it before any binding is created.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewConfirmRedeemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelButtonCardView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * Typed as LottieAnimationView, so the layout must declare a view of that class under this id,
   * or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView confirmButtonAnimationView;

  @NonNull
  public final CardView confirmButtonCardView;

  @NonNull
  public final CFTextView confirmButtonTextView;

  @NonNull
  public final CFTextView termsOfConditionsTextView;

  private ViewConfirmRedeemMainBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cancelButtonCardView, @NonNull ImageView checkImageView,
      @NonNull LinearLayout checkLayout, @NonNull LottieAnimationView confirmButtonAnimationView,
      @NonNull CardView confirmButtonCardView, @NonNull CFTextView confirmButtonTextView,
      @NonNull CFTextView termsOfConditionsTextView) {
    this.rootView = rootView;
    this.cancelButtonCardView = cancelButtonCardView;
    this.checkImageView = checkImageView;
    this.checkLayout = checkLayout;
    this.confirmButtonAnimationView = confirmButtonAnimationView;
    this.confirmButtonCardView = confirmButtonCardView;
    this.confirmButtonTextView = confirmButtonTextView;
    this.termsOfConditionsTextView = termsOfConditionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmRedeemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmRedeemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so that inflate returns the new root and not
    // parent; any attaching happens through the addView call that follows, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_confirm_redeem_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmRedeemMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message: with no cancel card and no terms text view in the
      // layout, the exception names cancelButtonCardView, the first one checked.
      id = R.id.cancelButtonCardView;
      CardView cancelButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonCardView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.confirmButtonAnimationView;
      LottieAnimationView confirmButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.confirmButtonCardView;
      CardView confirmButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonCardView == null) {
        break missingId;
      }

      id = R.id.confirmButtonTextView;
      CFTextView confirmButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonTextView == null) {
        break missingId;
      }

      id = R.id.termsOfConditionsTextView;
      CFTextView termsOfConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfConditionsTextView == null) {
        break missingId;
      }

      // Only reached once all seven views are found; the arguments follow the constructor's
      // parameter order, where the two CardView and the two CFTextView parameters could be swapped
      // without a compile error.
      return new ViewConfirmRedeemMainBinding((LinearLayout) rootView, cancelButtonCardView,
          checkImageView, checkLayout, confirmButtonAnimationView, confirmButtonCardView,
          confirmButtonTextView, termsOfConditionsTextView);
    }
    // id still holds the failed lookup's resource id, which is turned into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
