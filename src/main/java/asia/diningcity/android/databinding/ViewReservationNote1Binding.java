/*
 * Binds two text views from the note1 layout, using the caller's parent as the root instead of a
 * view of its own. inflate adds the layout's views into the parent and then binds the parent
 * itself. As a result, getRoot returns that container, and the lookups search everything beneath
 * it.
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

public final class ViewReservationNote1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CFTextView noteContentTextView;

  @NonNull
  public final CFTextView noteLabelTextView;

  private ViewReservationNote1Binding(@NonNull View rootView,
      @NonNull CFTextView noteContentTextView, @NonNull CFTextView noteLabelTextView) {
    this.rootView = rootView;
    this.noteContentTextView = noteContentTextView;
    this.noteLabelTextView = noteLabelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationNote1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a named message. This class offers no way to inflate the
    // layout except into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views directly to parent.
    // Its return value is not needed, because bind is handed parent.
    inflater.inflate(R.layout.view_reservation_note1, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReservationNote1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The first failed lookup breaks out with id naming that view. noteContentTextView is checked
    // before noteLabelTextView, so if both are missing only the content view is reported.
    missingId: {
      id = R.id.noteContentTextView;
      CFTextView noteContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteContentTextView == null) {
        break missingId;
      }

      id = R.id.noteLabelTextView;
      CFTextView noteLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteLabelTextView == null) {
        break missingId;
      }

      return new ViewReservationNote1Binding(rootView, noteContentTextView, noteLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
