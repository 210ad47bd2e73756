/*
 * Binds the label and text views of the reservation-note layout. Both views are placed directly
 * inside a container the caller supplies. inflate attaches the layout's views to that parent and
 * then calls bind on the parent. The stored root is therefore the caller's own ViewGroup, and both
 * lookups search its whole subtree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationNoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CFTextView reservationNoteLabelTextView;

  @NonNull
  public final CFTextView reservationNoteTextView;

  private ViewReservationNoteBinding(@NonNull View rootView,
      @NonNull CFTextView reservationNoteLabelTextView,
      @NonNull CFTextView reservationNoteTextView) {
    this.rootView = rootView;
    this.reservationNoteLabelTextView = reservationNoteLabelTextView;
    this.reservationNoteTextView = reservationNoteTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationNoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing container, so a null parent is rejected up
    // front with the name of the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is given, the inflater attaches the new views to parent. bind then
    // receives parent, not the inflater's result.
    inflater.inflate(R.layout.view_reservation_note, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReservationNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The label is looked up first. If both views are missing, the exception names
    // reservationNoteLabelTextView, because the block is left at the first null.
    missingId: {
      id = R.id.reservationNoteLabelTextView;
      CFTextView reservationNoteLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservationNoteLabelTextView == null) {
        break missingId;
      }

      id = R.id.reservationNoteTextView;
      CFTextView reservationNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservationNoteTextView == null) {
        break missingId;
      }

      // No cast is applied to rootView here. Any View that contains both ids is accepted as the
      // root.
      return new ViewReservationNoteBinding(rootView, reservationNoteLabelTextView,
          reservationNoteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
