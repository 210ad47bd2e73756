/*
 * Binds the alert layout R.layout.view_alert, which has a LinearLayout root and cancel, confirm
 * and message CFTextView children. inflate builds the tree and hands it to bind. bind looks up the
 * three children in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the resource of the first absent id. Callers read the public final
 * fields directly, and these never change after construction.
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

public final class ViewAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView cancelButton;

  @NonNull
  public final CFTextView confirmButton;

  @NonNull
  public final CFTextView messageTextView;

  private ViewAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertLayout,
      @NonNull CFTextView cancelButton, @NonNull CFTextView confirmButton,
      @NonNull CFTextView messageTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageTextView = messageTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a miss can report which view is absent.
    int id;
    missingId: {
      // alertLayout is the root itself rather than a child that was looked up, so it and getRoot()
      // return the same object. The cast throws a ClassCastException before any lookup if the root
      // is another type of view.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.cancelButton;
      CFTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The order decides what is reported. If both confirmButton and messageTextView are absent,
      // id still holds confirmButton when the break fires, so only that name appears in the
      // message.
      id = R.id.confirmButton;
      CFTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ViewAlertBinding((LinearLayout) rootView, alertLayout, cancelButton, confirmButton,
          messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
