/*
 * Binds the view_spinner_item_center layout, whose root is one CFTextView, exposed both through
 * getRoot and as text1. The inflate overloads inflate the layout, attach it on request, and hand
 * it to bind; bind only casts the root.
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

public final class ViewSpinnerItemCenterBinding implements ViewBinding {
  @NonNull
  private final CFTextView rootView;

  /**
   * Holds the same object as rootView, since bind passes the root view for both.
   */
  @NonNull
  public final CFTextView text1;

  private ViewSpinnerItemCenterBinding(@NonNull CFTextView rootView, @NonNull CFTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CFTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_spinner_item_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerItemCenterBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception message of rootView; no child ids are involved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CFTextView throws ClassCastException here.
    CFTextView text1 = (CFTextView) rootView;

    return new ViewSpinnerItemCenterBinding((CFTextView) rootView, text1);
  }
}
