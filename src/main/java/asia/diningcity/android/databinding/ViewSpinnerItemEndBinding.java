/*
 * Binds the view_spinner_item_end layout, whose root is a single CFTextView, exposed both as the
 * root and as text1. Both inflate overloads end in bind, which checks for null and casts the root
 * instead of searching for children.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewSpinnerItemEndBinding implements ViewBinding {
  @NonNull
  private final CFTextView rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference apply to the one
   * view.
   */
  @NonNull
  public final CFTextView text1;

  private ViewSpinnerItemEndBinding(@NonNull CFTextView rootView, @NonNull CFTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CFTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_spinner_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerItemEndBinding bind(@NonNull View rootView) {
    // The only null guard here, since no child lookup follows; it throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a CFTextView.
    CFTextView text1 = (CFTextView) rootView;

    return new ViewSpinnerItemEndBinding((CFTextView) rootView, text1);
  }
}
