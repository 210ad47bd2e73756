/*
 * Gives typed access to a tab item from the third gradient tab layout: an indicator view and a
 * title text under a LinearLayout root. Either inflate overload builds the item and passes its
 * root to bind. bind finds the indicator and then the title, and it throws if either is absent.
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

public final class ViewGradientTabLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so setting anything beyond View properties needs a cast.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final CFTextView tabTitleTextView;

  private ViewGradientTabLayout3Binding(@NonNull LinearLayout rootView,
      @NonNull View indicatorView, @NonNull CFTextView tabTitleTextView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.tabTitleTextView = tabTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradientTabLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tab without a parent, so it starts detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGradientTabLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape layout params only; attaching happens below
    // through addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.view_gradient_tab_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGradientTabLayout3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id on the missing view; with only the title missing, the message names
    // R.id.tabTitleTextView.
    missingId: {
      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tabTitleTextView;
      CFTextView tabTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTextView == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast; any other type throws ClassCastException.
      return new ViewGradientTabLayout3Binding((LinearLayout) rootView, indicatorView,
          tabTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
