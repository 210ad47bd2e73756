/*
 * Binds the edit-email layout, with a LinearLayout root, to final fields for twelve required child
 * views. Callers use inflate, which inflates R.layout.fragment_edit_email and optionally attaches
 * it to a parent, or call bind on an existing root. bind resolves each child by ID in a fixed
 * order. It builds the binding only when all twelve are present, and otherwise throws naming the
 * first absent ID. Because every field is final and assigned in the private constructor, a binding
 * always refers to the single view tree it was built from.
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
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentEditEmailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is non-null in any binding that bind returns.
   */
  @NonNull
  public final LottieAnimationView confirmButtonAnimationView;

  @NonNull
  public final CardView confirmButtonCardView;

  @NonNull
  public final CFTextView confirmButtonTextView;

  @NonNull
  public final CFEditText emailEditText;

  @NonNull
  public final LinearLayout emailHintLayout;

  @NonNull
  public final CFTextView emailHintTextView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout errorMessageLayout;

  @NonNull
  public final CFTextView errorMessageTextView;

  @NonNull
  public final ImageView promotionEmailCheckImageView;

  @NonNull
  public final LinearLayout promotionEmailCheckLayout;

  @NonNull
  public final CardView skipButtonCardView;

  private FragmentEditEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView confirmButtonAnimationView,
      @NonNull CardView confirmButtonCardView, @NonNull CFTextView confirmButtonTextView,
      @NonNull CFEditText emailEditText, @NonNull LinearLayout emailHintLayout,
      @NonNull CFTextView emailHintTextView, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout errorMessageLayout, @NonNull CFTextView errorMessageTextView,
      @NonNull ImageView promotionEmailCheckImageView,
      @NonNull LinearLayout promotionEmailCheckLayout, @NonNull CardView skipButtonCardView) {
    this.rootView = rootView;
    this.confirmButtonAnimationView = confirmButtonAnimationView;
    this.confirmButtonCardView = confirmButtonCardView;
    this.confirmButtonTextView = confirmButtonTextView;
    this.emailEditText = emailEditText;
    this.emailHintLayout = emailHintLayout;
    this.emailHintTextView = emailHintTextView;
    this.emailLayout = emailLayout;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.promotionEmailCheckImageView = promotionEmailCheckImageView;
    this.promotionEmailCheckLayout = promotionEmailCheckLayout;
    this.skipButtonCardView = skipButtonCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind must
    // receive. The parent is still passed so matching layout params are created.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      // parent must not be null here; a null parent with attachToParent true throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Twelve lookups run from confirmButtonAnimationView to skipButtonCardView. id is reassigned
    // before each one, so after a break it identifies the failed view. If errorMessageLayout and
    // skipButtonCardView are both absent, the eighth lookup breaks and only errorMessageLayout is
    // reported.
    missingId: {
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

      id = R.id.emailEditText;
      // The result is cast to the local's declared type, so a view with this ID that is not a
      // CFEditText causes a ClassCastException.
      CFEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailHintLayout;
      LinearLayout emailHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailHintLayout == null) {
        break missingId;
      }

      id = R.id.emailHintTextView;
      CFTextView emailHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailHintTextView == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      LinearLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      CFTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.promotionEmailCheckImageView;
      ImageView promotionEmailCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionEmailCheckImageView == null) {
        break missingId;
      }

      id = R.id.promotionEmailCheckLayout;
      LinearLayout promotionEmailCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionEmailCheckLayout == null) {
        break missingId;
      }

      id = R.id.skipButtonCardView;
      CardView skipButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (skipButtonCardView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, such as the four
      // LinearLayouts and three CFTextViews, so swapping two of them would still compile but
      // assign the wrong views.
      return new FragmentEditEmailBinding((LinearLayout) rootView, confirmButtonAnimationView,
          confirmButtonCardView, confirmButtonTextView, emailEditText, emailHintLayout,
          emailHintTextView, emailLayout, errorMessageLayout, errorMessageTextView,
          promotionEmailCheckImageView, promotionEmailCheckLayout, skipButtonCardView);
    }
    // getResourceName gives a readable package:type/entry name for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so the caller fails right away rather than holding a
    // binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
