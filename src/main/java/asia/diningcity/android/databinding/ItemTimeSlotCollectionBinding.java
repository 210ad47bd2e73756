/*
 * Holds one meal-type group of time slots: a heading CFTextView and a RecyclerView for the slots
 * inside it, under a LinearLayout root. Nothing here sets an adapter or layout manager on the
 * RecyclerView, so the caller is left to do so; this class only finds the views. Both inflate
 * overloads funnel into bind, which validates the two children in order and throws on the first
 * one absent.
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

public final class ItemTimeSlotCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView mealTypeTextView;

  @NonNull
  public final RecyclerView timeSlotRecyclerView;

  private ItemTimeSlotCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView mealTypeTextView, @NonNull RecyclerView timeSlotRecyclerView) {
    this.rootView = rootView;
    this.mealTypeTextView = mealTypeTextView;
    this.timeSlotRecyclerView = timeSlotRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_slot_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If mealTypeTextView is missing, timeSlotRecyclerView is
    // never searched and the message names mealTypeTextView.
    missingId: {
      id = R.id.mealTypeTextView;
      CFTextView mealTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeTextView == null) {
        break missingId;
      }

      id = R.id.timeSlotRecyclerView;
      RecyclerView timeSlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRecyclerView == null) {
        break missingId;
      }

      return new ItemTimeSlotCollectionBinding((LinearLayout) rootView, mealTypeTextView,
          timeSlotRecyclerView);
    }
    // The resource name gives a readable identifier in the crash message instead of the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
