/*
 * Ties the deposit-alert layout, whose root is a ScrollView, to typed references for its child
 * views. Both inflate overloads produce a tree and pass its root to bind. bind looks up eight
 * children by id in a fixed order and throws an exception naming the first one it cannot find. The
 * root is stored twice, as rootView and as the public scrollView field, so both refer to the same
 * object.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationDepositAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView cancelButton;

  @NonNull
  public final CFTextView confirmButton;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final CFTextView confirmationTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CFTextView messageTextView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CFTextView tipsTextView;

  private ViewReservationDepositAlertBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView cancelButton,
      @NonNull CFTextView confirmButton, @NonNull LinearLayout confirmationLayout,
      @NonNull CFTextView confirmationTextView, @NonNull ImageView iconImageView,
      @NonNull CFTextView messageTextView, @NonNull ScrollView scrollView,
      @NonNull CFTextView tipsTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmationLayout = confirmationLayout;
    this.confirmationTextView = confirmationTextView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.scrollView = scrollView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationDepositAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached alert: there is no parent to borrow layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationDepositAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the new ScrollView itself. When attaching,
    // addView below does the work, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reservation_deposit_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationDepositAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of the block with id naming that view, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.alertLayout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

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

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.confirmationTextView;
      CFTextView confirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // This cast comes before the tipsTextView lookup. A root that is not a ScrollView therefore
      // fails with ClassCastException even if tipsTextView is also absent.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tipsTextView;
      CFTextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      return new ViewReservationDepositAlertBinding((ScrollView) rootView, alertLayout, cancelButton,
          confirmButton, confirmationLayout, confirmationTextView, iconImageView, messageTextView,
          scrollView, tipsTextView);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
