/*
 * Binds one row layout built from a LinearLayout that holds a DsIconView and a DsTextView, and
 * exposes both through final fields. Each inflate overload ends in bind. bind looks the two
 * children up in a fixed order and builds the binding only when both exist. If either is missing
 * it throws instead, so the fields are never null on a returned instance.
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
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewCountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView check;

  @NonNull
  public final DsTextView countryName;

  private ViewCountryCodeItemBinding(@NonNull LinearLayout rootView, @NonNull DsIconView check,
      @NonNull DsTextView countryName) {
    this.rootView = rootView;
    this.check = check;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root fitting layout params. A
    // non-null parent is required whenever attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.view_country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryCodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      // Lookups run in order and stop at the first miss. If both check and country_name are
      // absent, the exception names check only.
      DsIconView check = ViewBindings.findChildViewById(rootView, R.id.check);
      if (check == null) {
        missingId = rootView.getResources().getResourceName(R.id.check);
        break missingId;
      }
      DsTextView countryName = ViewBindings.findChildViewById(rootView, R.id.country_name);
      if (countryName == null) {
        missingId = rootView.getResources().getResourceName(R.id.country_name);
        break missingId;
      }
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException before a
      // binding exists.
      return new ViewCountryCodeItemBinding((LinearLayout) rootView, check, countryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
