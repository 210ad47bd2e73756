/*
 * Binds the view_shortcuts layout, a LinearLayout holding a DCDotTabLayout and a ViewPager2, to
 * typed fields. Each inflate overload inflates the layout, attaches it if requested, and then
 * calls bind. bind checks tabLayout first and then viewPager, throwing on the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.shortcutsview.DCDotTabLayout;

public final class ViewShortcutsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCDotTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind constructs this, passing both views after their null checks.
   */
  private ViewShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull DCDotTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below does any attach, and it needs a non-null parent; the parent
    // argument here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortcutsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // Searches below rootView; if the tab layout is missing, the pager is never looked up.
      DCDotTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // When the pager is missing, id now holds R.id.viewPager, so the error names the pager and
      // not the tab layout.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ViewShortcutsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Resolves the failing id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
