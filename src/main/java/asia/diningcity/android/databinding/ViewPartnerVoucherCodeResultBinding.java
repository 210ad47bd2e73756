/*
 * Wraps a partner voucher code result layout rooted at a LinearLayout, exposing an action button
 * text, message and title texts, a user level image, and an alert layout. bind finds four children
 * by id, takes the alert layout from the root instead of a lookup, and throws naming the first id
 * it cannot find. Callers inflate it detached, inflate it with an optional parent, or bind a view
 * that already exists.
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

/**
 * @noinspection ALL
 */
public final class ViewPartnerVoucherCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView actionButtonTextView;

  /**
   * Refers to the same object as rootView, so visibility or layout changes made through it apply
   * to the whole inflated view.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView messageTextView;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final ImageView userLevelImageView;

  private ViewPartnerVoucherCodeResultBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView actionButtonTextView, @NonNull LinearLayout alertLayout,
      @NonNull CFTextView messageTextView, @NonNull CFTextView titleTextView,
      @NonNull ImageView userLevelImageView) {
    this.rootView = rootView;
    this.actionButtonTextView = actionButtonTextView;
    this.alertLayout = alertLayout;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.userLevelImageView = userLevelImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerVoucherCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerVoucherCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only when asked. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_partner_voucher_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerVoucherCodeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action button text is searched first. If it is absent, the message names
      // actionButtonTextView and the root is never cast.
      id = R.id.actionButtonTextView;
      CFTextView actionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTextView == null) {
        break missingId;
      }

      // The root layout itself serves as the alert layout
      LinearLayout alertLayout = (LinearLayout) rootView;

      // The alert layout has no id of its own, so the next id tracked after actionButtonTextView
      // is messageTextView. A break here names messageTextView.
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

      id = R.id.userLevelImageView;
      ImageView userLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImageView == null) {
        break missingId;
      }

      // rootView is cast a second time here. alertLayout was already cast above, so a root of
      // another type throws ClassCastException earlier, right after the first lookup succeeds.
      return new ViewPartnerVoucherCodeResultBinding((LinearLayout) rootView, actionButtonTextView,
          alertLayout, messageTextView, titleTextView, userLevelImageView);
    }
    // The message uses the resource name of whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
