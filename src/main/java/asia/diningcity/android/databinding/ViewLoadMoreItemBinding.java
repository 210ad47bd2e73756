/*
 * Binds the load-more row, whose LinearLayout root is its only exposed view, so loadMoreLayout and
 * getRoot return the same object. No child is looked up, so bind can fail only on a null root or a
 * root that is not a LinearLayout.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;

public final class ViewLoadMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMoreLayout;

  private ViewLoadMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadMoreLayout) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_load_more_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreItemBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-id path; a null root is rejected up front with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a LinearLayout.
    LinearLayout loadMoreLayout = (LinearLayout) rootView;

    return new ViewLoadMoreItemBinding((LinearLayout) rootView, loadMoreLayout);
  }
}
