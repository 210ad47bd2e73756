/*
 * Collects a reservation alert's success icon, message text, view button and back-to-deal button
 * inside a LinearLayout root. inflate optionally attaches the new view to a parent and then calls
 * bind, which resolves four child ids in order and throws naming the first one absent. alertLayout
 * is the root itself rather than a looked-up child, so it and getRoot refer to one object.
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

public final class ViewReservationAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any change made through this field applies to the entire inflated alert, because it is the
   * root.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView backToDealButton;

  @NonNull
  public final CFTextView messageTextView;

  @NonNull
  public final ImageView successIconImageView;

  @NonNull
  public final CFTextView viewButton;

  private ViewReservationAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView backToDealButton,
      @NonNull CFTextView messageTextView, @NonNull ImageView successIconImageView,
      @NonNull CFTextView viewButton) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.backToDealButton = backToDealButton;
    this.messageTextView = messageTextView;
    this.successIconImageView = successIconImageView;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves attaching to the flag below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.view_reservation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Casting the root here means a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.backToDealButton;
      CFTextView backToDealButton = ViewBindings.findChildViewById(rootView, id);
      if (backToDealButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.successIconImageView;
      ImageView successIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (successIconImageView == null) {
        break missingId;
      }

      id = R.id.viewButton;
      CFTextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // alertLayout and the cast rootView passed here are the same view.
      return new ViewReservationAlertBinding((LinearLayout) rootView, alertLayout, backToDealButton,
          messageTextView, successIconImageView, viewButton);
    }
    // id holds the first failed lookup: a missing backToDealButton is reported even if other views
    // are also missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
