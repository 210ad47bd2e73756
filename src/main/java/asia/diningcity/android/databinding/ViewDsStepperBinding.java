/*
 * Binds the stepper layout's count text, the minus and plus frames, and the icon inside each
 * frame. inflate adds the layout directly to the given parent and then binds that parent, so the
 * parent is the root. bind checks five ids in a fixed order and returns a binding only when all of
 * them are found. The first one missing is named in the exception.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewDsStepperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView count;

  /**
   * A frame is kept apart from its icon, so a caller can work with the frame and the icon
   * independently; the same pairing holds for plus and plusIcon.
   */
  @NonNull
  public final FrameLayout minus;

  @NonNull
  public final DsIconView minusIcon;

  @NonNull
  public final FrameLayout plus;

  @NonNull
  public final DsIconView plusIcon;

  private ViewDsStepperBinding(@NonNull View rootView, @NonNull DsTextView count,
      @NonNull FrameLayout minus, @NonNull DsIconView minusIcon, @NonNull FrameLayout plus,
      @NonNull DsIconView plusIcon) {
    this.rootView = rootView;
    this.count = count;
    this.minus = minus;
    this.minusIcon = minusIcon;
    this.plus = plus;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, because the layout is attached to it and the lookups run
    // against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the children are added to parent, and the returned view is ignored in
    // favour of parent.
    inflater.inflate(R.layout.view_ds_stepper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsStepperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks is count, minus, minusIcon, plus, plusIcon; if both minus and plus are
      // absent, only minus is reported.
      id = R.id.count;
      DsTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.minus;
      FrameLayout minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minus_icon;
      DsIconView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.plus;
      FrameLayout plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      DsIconView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      return new ViewDsStepperBinding(rootView, count, minus, minusIcon, plus, plusIcon);
    }
    // id holds whichever of the five lookups broke out, and its resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
