/*
 * Binds the city picker's section header, a LinearLayout holding one DsTextView, alphabetTextView.
 * inflate creates R.layout.item_city_picker_section without attaching it and passes the root to
 * bind. bind looks up that text view and, when it is absent, throws a NullPointerException with
 * the ID's resource name.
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
import asia.diningcity.android.ds.DsTextView;

public final class ItemCityPickerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsTextView alphabetTextView;

  private ItemCityPickerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull DsTextView alphabetTextView) {
    this.rootView = rootView;
    this.alphabetTextView = alphabetTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the view stays detached and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_picker_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickerSectionBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.alphabetTextView;
      // The search covers only descendants of rootView, not rootView itself.
      DsTextView alphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetTextView == null) {
        break missingId;
      }

      return new ItemCityPickerSectionBinding((LinearLayout) rootView, alphabetTextView);
    }
    // getResourceName returns the package:id/alphabetTextView form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
