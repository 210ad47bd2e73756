/*
 * Binds R.layout.view_alert_with_title, whose LinearLayout root is also exposed as alertLayout, to
 * cancel, confirm, help and message CFTextView children. Callers get an instance from one of the
 * inflate overloads, or from bind on an existing tree. The constructor is private, so bind is the
 * only way in. bind checks the four ids one after another and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id, so no instance ever holds
 * a null field.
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

public final class ViewAlertWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView cancelButton;

  @NonNull
  public final CFTextView confirmButton;

  @NonNull
  public final CFTextView helpTextView;

  @NonNull
  public final CFTextView messageTextView;

  private ViewAlertWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView cancelButton,
      @NonNull CFTextView confirmButton, @NonNull CFTextView helpTextView,
      @NonNull CFTextView messageTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.helpTextView = helpTextView;
    this.messageTextView = messageTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alert_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a miss can report which view is absent.
    int id;
    missingId: {
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.cancelButton;
      CFTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CFTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // helpTextView is required like the others. A layout without it makes bind throw even if the
      // other three views exist.
      id = R.id.helpTextView;
      CFTextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as alertLayout, because both refer to
      // the same LinearLayout.
      return new ViewAlertWithTitleBinding((LinearLayout) rootView, alertLayout, cancelButton,
          confirmButton, helpTextView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
