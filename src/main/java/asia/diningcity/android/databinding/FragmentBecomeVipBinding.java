/*
 * Binds the become-VIP layout, a LinearLayout root with two method sections and a toolbar, to
 * typed fields. Each inflate overload loads the layout and delegates to bind. bind looks up
 * method1Layout, method2Layout and toolbar in that order and builds the binding only if all three
 * exist; otherwise it throws with the name of the first missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentBecomeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout method1Layout;

  @NonNull
  public final LinearLayout method2Layout;

  /**
   * This is the androidx.appcompat Toolbar, not the framework class; a framework Toolbar at this
   * id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentBecomeVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout method1Layout, @NonNull LinearLayout method2Layout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.method1Layout = method1Layout;
    this.method2Layout = method2Layout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBecomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBecomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_become_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBecomeVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.method1Layout;
      LinearLayout method1Layout = ViewBindings.findChildViewById(rootView, id);
      if (method1Layout == null) {
        break missingId;
      }

      id = R.id.method2Layout;
      LinearLayout method2Layout = ViewBindings.findChildViewById(rootView, id);
      if (method2Layout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all three lookups pass.
      return new FragmentBecomeVipBinding((LinearLayout) rootView, method1Layout, method2Layout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
