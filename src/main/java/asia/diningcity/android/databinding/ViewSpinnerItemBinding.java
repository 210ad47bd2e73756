/*
 * Binds the view_spinner_item layout, whose root is itself a CFTextView, so that single view is
 * exposed both as the root and as text1. The inflate overloads inflate the layout, attach it if
 * asked, and call bind, which performs no child lookups.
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

public final class ViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CFTextView rootView;

  /**
   * Holds the same object as rootView; bind passes the root twice.
   */
  @NonNull
  public final CFTextView text1;

  private ViewSpinnerItemBinding(@NonNull CFTextView rootView, @NonNull CFTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CFTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard against a null argument, and it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root view is a CFTextView.
    CFTextView text1 = (CFTextView) rootView;

    return new ViewSpinnerItemBinding((CFTextView) rootView, text1);
  }
}
