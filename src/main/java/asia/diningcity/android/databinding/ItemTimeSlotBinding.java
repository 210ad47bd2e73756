/*
 * Gives typed access to a time slot row: a seat text view, a time text view and the RelativeLayout
 * that groups the slot, all under a LinearLayout root. The inflate overloads create the view and
 * delegate to bind, which can also be called directly on an existing row view. bind fills the
 * fields in seat, layout, time order and throws a NullPointerException naming the first child it
 * cannot find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView seatTextView;

  @NonNull
  public final RelativeLayout timeSlotLayout;

  @NonNull
  public final CFTextView timeTextView;

  private ItemTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull CFTextView seatTextView,
      @NonNull RelativeLayout timeSlotLayout, @NonNull CFTextView timeTextView) {
    this.rootView = rootView;
    this.seatTextView = seatTextView;
    this.timeSlotLayout = timeSlotLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here; it is only dereferenced below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be named
    // in the exception.
    int id;
    missingId: {
      id = R.id.seatTextView;
      CFTextView seatTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatTextView == null) {
        break missingId;
      }

      id = R.id.timeSlotLayout;
      RelativeLayout timeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ItemTimeSlotBinding((LinearLayout) rootView, seatTextView, timeSlotLayout,
          timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
