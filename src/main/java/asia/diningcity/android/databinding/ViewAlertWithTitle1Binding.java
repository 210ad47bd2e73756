/*
 * Binds R.layout.view_alert_with_title1 to typed fields. The LinearLayout root is exposed twice,
 * as rootView and as alertLayout, along with close, message and title CFTextView children. inflate
 * creates the tree, adds it to a parent if asked, and passes it to bind. bind resolves the
 * children in order and builds the binding only if all three exist. Otherwise binding ends with a
 * NullPointerException that names the first id not found.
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

public final class ViewAlertWithTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView closeButton;

  @NonNull
  public final CFTextView messageTextView;

  @NonNull
  public final CFTextView titleTextView;

  private ViewAlertWithTitle1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView closeButton,
      @NonNull CFTextView messageTextView, @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.closeButton = closeButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertWithTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertWithTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, while leaving
    // insertion to the explicit addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_alert_with_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertWithTitle1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a miss can report which view is absent.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout fails with a
      // ClassCastException before any child id is checked.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.closeButton;
      CFTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      return new ViewAlertWithTitle1Binding((LinearLayout) rootView, alertLayout, closeButton,
          messageTextView, titleTextView);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. For
    // example, a missing titleTextView is reported by its name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
