/*
 * Holds typed references to the rating popup layout's root LinearLayout, its FrameLayout body and
 * two DsButtonView buttons. Both inflate overloads build the view tree from
 * R.layout.rating_popup_dialog and pass it to bind. bind finds each child by id and calls the
 * private constructor only after all three are found, so every field is non-null once an instance
 * exists. A missing child stops binding with a NullPointerException that names that id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;

public final class RatingPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final DsButtonView btLater;

  @NonNull
  public final DsButtonView btRateNow;

  private RatingPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout body,
      @NonNull DsButtonView btLater, @NonNull DsButtonView btRateNow) {
    this.rootView = rootView;
    this.body = body;
    this.btLater = btLater;
    this.btRateNow = btRateNow;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params. Attaching is done by
    // hand below, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.rating_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPopupDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a miss can report which view is absent.
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bt_later;
      DsButtonView btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.bt_rate_now;
      DsButtonView btRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btRateNow == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a LinearLayout fails with a
      // ClassCastException, and only after all three lookups have succeeded.
      return new RatingPopupDialogBinding((LinearLayout) rootView, body, btLater, btRateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
