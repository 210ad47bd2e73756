/*
 * Binds an alert layout whose LinearLayout root also serves as the alertLayout field, plus two
 * child views found by id. The inflate overloads inflate the layout, attach it to parent only when
 * asked, and call bind. bind throws a NullPointerException naming the first of the two children it
 * cannot find.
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

public final class ViewChildrenRequestAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView confirmButton;

  @NonNull
  public final CFTextView messageTextView;

  private ViewChildrenRequestAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView confirmButton,
      @NonNull CFTextView messageTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.confirmButton = confirmButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildrenRequestAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildrenRequestAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_children_request_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildrenRequestAlertBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup and outside the labelled block, so a root that is not a
    // LinearLayout throws ClassCastException before any missing id can be reported.
    LinearLayout alertLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // confirmButton is looked up first; if both children are absent the message names
      // confirmButton only.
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

      return new ViewChildrenRequestAlertBinding((LinearLayout) rootView, alertLayout, confirmButton,
          messageTextView);
    }
    // Converts the failed id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
