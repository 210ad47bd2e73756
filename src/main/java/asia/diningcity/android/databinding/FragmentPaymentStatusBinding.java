/*
 * Binds the fragment_payment_status layout, exposing eleven required child views. Three are lone
 * text views: status, description and additional. The other eight form four LinearLayout and
 * CFTextView pairs, for payment method, refund amount, cancellation date and cancellation time.
 * inflate builds the tree and passes its root to bind, which looks up every ID in alphabetical
 * order and stops at the first one absent, naming it in a NullPointerException. Only a full set of
 * found views reaches the private constructor.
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
import asia.diningcity.android.customs.CFTextView;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView additionalTextView;

  @NonNull
  public final LinearLayout cancellationDateLayout;

  @NonNull
  public final CFTextView cancellationDateTextView;

  @NonNull
  public final LinearLayout cancellationTimeLayout;

  @NonNull
  public final CFTextView cancellationTimeTextView;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final CFTextView paymentMethodTextView;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final CFTextView refundAmountTextView;

  @NonNull
  public final CFTextView statusTextView;

  /**
   * Called only from bind once all eleven lookups have returned non-null views, so no field needs
   * a null check before use.
   */
  private FragmentPaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView additionalTextView, @NonNull LinearLayout cancellationDateLayout,
      @NonNull CFTextView cancellationDateTextView, @NonNull LinearLayout cancellationTimeLayout,
      @NonNull CFTextView cancellationTimeTextView, @NonNull CFTextView descriptionTextView,
      @NonNull LinearLayout paymentMethodLayout, @NonNull CFTextView paymentMethodTextView,
      @NonNull LinearLayout refundAmountLayout, @NonNull CFTextView refundAmountTextView,
      @NonNull CFTextView statusTextView) {
    this.rootView = rootView;
    this.additionalTextView = additionalTextView;
    this.cancellationDateLayout = cancellationDateLayout;
    this.cancellationDateTextView = cancellationDateTextView;
    this.cancellationTimeLayout = cancellationTimeLayout;
    this.cancellationTimeTextView = cancellationTimeTextView;
    this.descriptionTextView = descriptionTextView;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodTextView = paymentMethodTextView;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountTextView = refundAmountTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no layout params from a container.
   */
  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than parent, while parent still
    // supplies layout params. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every break lands on the throw with id set to the lookup that failed. For example, if the
    // first five views exist but descriptionTextView does not, id holds R.id.descriptionTextView,
    // the five found views are dropped and no binding is built.
    missingId: {
      id = R.id.additionalTextView;
      CFTextView additionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalTextView == null) {
        break missingId;
      }

      id = R.id.cancellationDateLayout;
      LinearLayout cancellationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDateLayout == null) {
        break missingId;
      }

      id = R.id.cancellationDateTextView;
      CFTextView cancellationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDateTextView == null) {
        break missingId;
      }

      id = R.id.cancellationTimeLayout;
      LinearLayout cancellationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTimeLayout == null) {
        break missingId;
      }

      id = R.id.cancellationTimeTextView;
      CFTextView cancellationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTimeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      CFTextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.refundAmountLayout;
      LinearLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountTextView;
      CFTextView refundAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTextView == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eleven views were found.
      id = R.id.statusTextView;
      CFTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. The arguments follow the constructor's
      // parameter order, which matches the lookup order above.
      return new FragmentPaymentStatusBinding((LinearLayout) rootView, additionalTextView,
          cancellationDateLayout, cancellationDateTextView, cancellationTimeLayout,
          cancellationTimeTextView, descriptionTextView, paymentMethodLayout,
          paymentMethodTextView, refundAmountLayout, refundAmountTextView, statusTextView);
    }
    // getResourceName turns the stored int ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
