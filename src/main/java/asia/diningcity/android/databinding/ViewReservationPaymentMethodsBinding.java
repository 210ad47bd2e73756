/*
 * Ties the payment-methods layout, rooted in a LinearLayout, to typed references for a back
 * button, a RecyclerView and a title text view. Both inflate overloads build a tree and pass its
 * root to bind. bind looks the three children up in order and either builds the holder or throws
 * an exception naming the first missing id. The fields are final and are set only through the
 * private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentMethodsBackButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CFTextView termsTitleTextView;

  private ViewReservationPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentMethodsBackButton, @NonNull RecyclerView recyclerView,
      @NonNull CFTextView termsTitleTextView) {
    this.rootView = rootView;
    this.paymentMethodsBackButton = paymentMethodsBackButton;
    this.recyclerView = recyclerView;
    this.termsTitleTextView = termsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no layout params are taken from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the new LinearLayout. Attaching, when requested,
    // happens through addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_reservation_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationPaymentMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run back button, list, then title. id always holds the view being checked, so a
    // break leaves it naming the first one missing.
    missingId: {
      id = R.id.paymentMethodsBackButton;
      ImageView paymentMethodsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsBackButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsTitleTextView;
      CFTextView termsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      // That check happens only after all three children were found.
      return new ViewReservationPaymentMethodsBinding((LinearLayout) rootView,
          paymentMethodsBackButton, recyclerView, termsTitleTextView);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
