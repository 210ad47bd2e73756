/*
 * Binds an event item layout whose root LinearLayout holds two CFTextView texts, one for the event
 * name and one for the status. The three-argument inflate inflates detached, optionally adds the
 * root to a parent, and then calls bind. bind casts the root to serve as eventLayout, then
 * resolves the name and status texts in that order, throwing with the first missing id. The cast
 * happens before the labeled block, so a wrong root type fails with ClassCastException rather than
 * the missing-view error.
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

public final class ViewEventSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final CFTextView eventNameTextView;

  @NonNull
  public final CFTextView eventStatusTextView;

  private ViewEventSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventLayout, @NonNull CFTextView eventNameTextView,
      @NonNull CFTextView eventStatusTextView) {
    this.rootView = rootView;
    this.eventLayout = eventLayout;
    this.eventNameTextView = eventNameTextView;
    this.eventStatusTextView = eventStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventSpinnerItemBinding bind(@NonNull View rootView) {
    // eventLayout and the stored root end up as this same object.
    LinearLayout eventLayout = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.eventNameTextView;
      CFTextView eventNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTextView == null) {
        break missingId;
      }

      // Reached only once the name text is found, so a message naming eventStatusTextView means
      // the name view exists.
      id = R.id.eventStatusTextView;
      CFTextView eventStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusTextView == null) {
        break missingId;
      }

      return new ViewEventSpinnerItemBinding((LinearLayout) rootView, eventLayout, eventNameTextView,
          eventStatusTextView);
    }
    // id is the id of whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
