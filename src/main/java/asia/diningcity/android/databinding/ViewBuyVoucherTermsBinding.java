/*
 * Binds a small layout with a LinearLayout root and two child views. Either inflate overload
 * inflates the layout, attaches it to parent only when asked, and passes the root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewBuyVoucherTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIconImageView;

  @NonNull
  public final CFTextView titleTextView;

  private ViewBuyVoucherTermsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIconImageView, @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.backIconImageView = backIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyVoucherTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyVoucherTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachment is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_buy_voucher_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyVoucherTermsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can name the id being looked up.
    int id;
    missingId: {
      // The back icon is checked first, so if both views are missing only backIconImageView is
      // named.
      id = R.id.backIconImageView;
      ImageView backIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (backIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewBuyVoucherTermsBinding((LinearLayout) rootView, backIconImageView,
          titleTextView);
    }
    // Produces the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
