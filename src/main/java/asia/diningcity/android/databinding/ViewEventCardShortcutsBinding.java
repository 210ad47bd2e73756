/*
 * Binds the shortcuts card layout, whose root is a LinearLayout, to its dot tab layout and its
 * ViewPager2. inflate builds a detached root, adds it to the parent only when attachToParent is
 * true, and binds that root. bind looks up the tab layout and then the pager. It throws, naming
 * the first missing id, and casts the root to LinearLayout.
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

public final class ViewEventCardShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the tabLayout id, which is written in camel case, unlike the snake-case ids used by
   * the other bindings here.
   */
  @NonNull
  public final DCDotTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewEventCardShortcutsBinding(@NonNull LinearLayout rootView,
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
  public static ViewEventCardShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates with null and false, returning a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCardShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below attaches the
    // view when requested.
    View root = inflater.inflate(R.layout.view_event_card_shortcuts, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCardShortcutsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The tab layout is checked first, so if both views are missing only tabLayout is named.
      id = R.id.tabLayout;
      DCDotTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws before the binding is built.
      return new ViewEventCardShortcutsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
