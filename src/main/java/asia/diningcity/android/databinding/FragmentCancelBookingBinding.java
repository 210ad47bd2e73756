/*
 * Inflates or wraps the cancel-booking layout on a LinearLayout root and exposes four children as
 * non-null fields: two CFTextView fields, a plain View and a RecyclerView. bind fetches them by id
 * in a fixed order and throws with the first missing id's resource name. Both inflate overloads
 * end in bind, so callers get a complete binding or an exception.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentCancelBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView cancelBooking;

  @NonNull
  public final CFTextView keepBooking;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View keyboardPlaceHolder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCancelBookingBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView cancelBooking, @NonNull CFTextView keepBooking,
      @NonNull View keyboardPlaceHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelBooking = cancelBooking;
    this.keepBooking = keepBooking;
    this.keyboardPlaceHolder = keyboardPlaceHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view; a requested attach happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides the error: if both cancelBooking and recyclerView are absent, the break at
      // the first check leaves id at R.id.cancelBooking, so only that name appears.
      id = R.id.cancelBooking;
      CFTextView cancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (cancelBooking == null) {
        break missingId;
      }

      id = R.id.keepBooking;
      CFTextView keepBooking = ViewBindings.findChildViewById(rootView, id);
      if (keepBooking == null) {
        break missingId;
      }

      id = R.id.keyboardPlaceHolder;
      View keyboardPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlaceHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all four children were
      // found.
      return new FragmentCancelBookingBinding((LinearLayout) rootView, cancelBooking, keepBooking,
          keyboardPlaceHolder, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
