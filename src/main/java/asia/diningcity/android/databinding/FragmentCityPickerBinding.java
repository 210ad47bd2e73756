/*
 * Gives typed access to the views of the city picker layout, so callers need no lookups of their
 * own. The inflate methods inflate R.layout.fragment_city_picker and hand the root to bind, and
 * callers holding an already inflated view can call bind directly. bind searches for six child
 * views by ID and stops at the first one absent with an exception. The private constructor keeps
 * what bind found, and getRoot returns the LinearLayout root to be shown as the screen content.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.ds.DsTextView;

import com.reddit.indicatorfastscroll.FastScrollerView;

public final class FragmentCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsTextView allowGPSTextView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final FastScrollerView fastScrollView;

  @NonNull
  public final LinearLayout gpsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DsSearchView searchView;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup returned a view; that is why each field can be marked non-null.
   */
  private FragmentCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull DsTextView allowGPSTextView, @NonNull DsIconView back,
      @NonNull FastScrollerView fastScrollView, @NonNull LinearLayout gpsLayout,
      @NonNull RecyclerView recyclerView, @NonNull DsSearchView searchView) {
    this.rootView = rootView;
    this.allowGPSTextView = allowGPSTextView;
    this.back = back;
    this.fastScrollView = fastScrollView;
    this.gpsLayout = gpsLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters, so
    // the root's own layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand below. Passing parent still
    // lets the inflater build layout parameters for the root. A true attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the exception, with id still
    // holding the ID being sought. Lookups run in field order, so only the first absent view is
    // named.
    missingId: {
      id = R.id.allowGPSTextView;
      DsTextView allowGPSTextView = ViewBindings.findChildViewById(rootView, id);
      if (allowGPSTextView == null) {
        break missingId;
      }

      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fastScrollView;
      FastScrollerView fastScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollView == null) {
        break missingId;
      }

      id = R.id.gpsLayout;
      LinearLayout gpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      DsSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentCityPickerBinding((LinearLayout) rootView, allowGPSTextView, back,
          fastScrollView, gpsLayout, recyclerView, searchView);
    }
    // getResourceName gives the package:type/entry form, so an absent back view yields a message
    // ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
