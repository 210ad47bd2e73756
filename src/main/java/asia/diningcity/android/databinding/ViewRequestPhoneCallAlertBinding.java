/*
 * Provides typed references to a phone-call request alert's title, message, call-me and back texts
 * inside a LinearLayout root. inflate optionally attaches the new view to a parent and then calls
 * bind, which resolves the four text ids in order and throws naming the first one missing.
 * alertLayout is not looked up by id: it is the root view itself, so alertLayout and getRoot
 * return the same object.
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

public final class ViewRequestPhoneCallAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Hiding or resizing through this field affects the whole alert, since it is the root view.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView backTextView;

  @NonNull
  public final CFTextView callMeTextView;

  @NonNull
  public final CFTextView messageTextView;

  @NonNull
  public final CFTextView titleTextView;

  private ViewRequestPhoneCallAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView backTextView,
      @NonNull CFTextView callMeTextView, @NonNull CFTextView messageTextView,
      @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.backTextView = backTextView;
    this.callMeTextView = callMeTextView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestPhoneCallAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestPhoneCallAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves attaching to the flag below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.view_request_phone_call_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestPhoneCallAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The root itself serves as alertLayout, so this step cannot break out and sets no id. A
      // root that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.backTextView;
      CFTextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.callMeTextView;
      CFTextView callMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (callMeTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewRequestPhoneCallAlertBinding((LinearLayout) rootView, alertLayout,
          backTextView, callMeTextView, messageTextView, titleTextView);
    }
    // Because alertLayout has no lookup, the message can only name one of the four text views; for
    // example, it names backTextView when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
