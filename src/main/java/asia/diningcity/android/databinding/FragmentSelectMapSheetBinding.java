/*
 * Binds the select map sheet layout by inflating fragment_select_map_sheet and holding eight child
 * views with the LinearLayout root. The eight views are four TextViews, each paired with a
 * separator View. inflate creates the tree and hands the root to bind. bind resolves each ID in
 * turn and throws on the first missing one, so a returned binding always carries all eight views.
 * getRoot returns the view bind was given, cast to LinearLayout.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentSelectMapSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each separator is typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View baiDuMapSeparator;

  @NonNull
  public final TextView baiDuMapTextView;

  @NonNull
  public final View gaoDeMapSeparator;

  @NonNull
  public final TextView gaoDeMapTextView;

  @NonNull
  public final View googleMapSeparator;

  @NonNull
  public final TextView googleMapTextView;

  @NonNull
  public final View webBrowserSeparator;

  @NonNull
  public final TextView webBrowserTextView;

  /**
   * Private; bind passes all eight views here only after every lookup has returned non-null.
   */
  private FragmentSelectMapSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View baiDuMapSeparator, @NonNull TextView baiDuMapTextView,
      @NonNull View gaoDeMapSeparator, @NonNull TextView gaoDeMapTextView,
      @NonNull View googleMapSeparator, @NonNull TextView googleMapTextView,
      @NonNull View webBrowserSeparator, @NonNull TextView webBrowserTextView) {
    this.rootView = rootView;
    this.baiDuMapSeparator = baiDuMapSeparator;
    this.baiDuMapTextView = baiDuMapTextView;
    this.gaoDeMapSeparator = gaoDeMapSeparator;
    this.gaoDeMapTextView = gaoDeMapTextView;
    this.googleMapSeparator = googleMapSeparator;
    this.googleMapTextView = googleMapTextView;
    this.webBrowserSeparator = webBrowserSeparator;
    this.webBrowserTextView = webBrowserTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are ignored until the root is placed in a
   * container.
   */
  @NonNull
  public static FragmentSelectMapSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMapSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_select_map_sheet, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMapSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error can name it.
    int id;
    // Lookups alternate separator then text for each pair. id is set before each one, so a break
    // reports the first missing view in that order, even when others are missing too.
    missingId: {
      id = R.id.baiDuMapSeparator;
      View baiDuMapSeparator = ViewBindings.findChildViewById(rootView, id);
      if (baiDuMapSeparator == null) {
        break missingId;
      }

      id = R.id.baiDuMapTextView;
      TextView baiDuMapTextView = ViewBindings.findChildViewById(rootView, id);
      if (baiDuMapTextView == null) {
        break missingId;
      }

      id = R.id.gaoDeMapSeparator;
      View gaoDeMapSeparator = ViewBindings.findChildViewById(rootView, id);
      if (gaoDeMapSeparator == null) {
        break missingId;
      }

      id = R.id.gaoDeMapTextView;
      TextView gaoDeMapTextView = ViewBindings.findChildViewById(rootView, id);
      if (gaoDeMapTextView == null) {
        break missingId;
      }

      id = R.id.googleMapSeparator;
      View googleMapSeparator = ViewBindings.findChildViewById(rootView, id);
      if (googleMapSeparator == null) {
        break missingId;
      }

      id = R.id.googleMapTextView;
      TextView googleMapTextView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapTextView == null) {
        break missingId;
      }

      id = R.id.webBrowserSeparator;
      View webBrowserSeparator = ViewBindings.findChildViewById(rootView, id);
      if (webBrowserSeparator == null) {
        break missingId;
      }

      id = R.id.webBrowserTextView;
      TextView webBrowserTextView = ViewBindings.findChildViewById(rootView, id);
      if (webBrowserTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException unless
      // the bound view is a LinearLayout.
      return new FragmentSelectMapSheetBinding((LinearLayout) rootView, baiDuMapSeparator,
          baiDuMapTextView, gaoDeMapSeparator, gaoDeMapTextView, googleMapSeparator,
          googleMapTextView, webBrowserSeparator, webBrowserTextView);
    }
    // getResourceName yields the package:type/entry form, so the message names the absent XML ID
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
