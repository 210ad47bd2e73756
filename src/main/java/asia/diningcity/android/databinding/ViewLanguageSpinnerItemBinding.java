/*
 * Binds the language spinner row: a LinearLayout root holding one CFTextView with id textView.
 * inflate creates the row without attaching it, adds it to parent only on request, then calls
 * bind. bind throws with that id's resource name if the text view is absent.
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

public final class ViewLanguageSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView textView;

  private ViewLanguageSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned row is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root rather than the parent, which bind needs; a given
    // parent still shapes layout params.
    View root = inflater.inflate(R.layout.view_language_spinner_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageSpinnerItemBinding bind(@NonNull View rootView) {
    // A single id is checked, so the error can only ever report textView.
    int id;
    missingId: {
      id = R.id.textView;
      CFTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new ViewLanguageSpinnerItemBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
