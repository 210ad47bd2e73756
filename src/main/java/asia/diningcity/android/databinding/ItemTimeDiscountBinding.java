/*
 * Binds a time-and-discount row, exposing its two CFTextView children as public final fields
 * beside the LinearLayout root returned by getRoot. Creation runs inflate, then an optional manual
 * attach, then bind. bind resolves discountTextView before timeTextView and refuses to build the
 * holder unless both exist.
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

/**
 * Instances are made only through bind, since the constructor is private; every field is set once
 * and never reassigned.
 */
public final class ItemTimeDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView discountTextView;

  @NonNull
  public final CFTextView timeTextView;

  private ItemTimeDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView discountTextView, @NonNull CFTextView timeTextView) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_discount, parent, false);
    // Adding the view here, instead of letting the inflater attach it, means the returned root is
    // always the inflated row, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discountTextView;
      CFTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemTimeDiscountBinding((LinearLayout) rootView, discountTextView, timeTextView);
    }
    // Reached only through break, when id names the first lookup that returned null; for example,
    // a row lacking only timeTextView produces a message naming timeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
