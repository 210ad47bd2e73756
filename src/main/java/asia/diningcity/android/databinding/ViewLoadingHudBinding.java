/*
 * Binds the loading HUD layout: its LinearLayout root, exposed also as alertLayout, plus a Lottie
 * animation view and two CFTextViews for a cancel label and a message. inflate creates the root
 * without attaching it, adds it to parent only on request, then calls bind. bind resolves
 * animationView, cancelTextView and messageTextView in that order and throws with the first
 * missing id's resource name.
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

import com.airbnb.lottie.LottieAnimationView;

public final class ViewLoadingHudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken from the root in bind rather than looked up by id.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CFTextView cancelTextView;

  @NonNull
  public final CFTextView messageTextView;

  private ViewLoadingHudBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertLayout,
      @NonNull LottieAnimationView animationView, @NonNull CFTextView cancelTextView,
      @NonNull CFTextView messageTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.animationView = animationView;
    this.cancelTextView = cancelTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingHudBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the HUD root is returned outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the HUD root for bind, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.view_loading_hud, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingHudBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This runs before id is first assigned, so a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-id error.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Example: with animationView present but cancelTextView absent, id stays at
      // R.id.cancelTextView, the error names it, and messageTextView is never searched.
      id = R.id.cancelTextView;
      CFTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // All three children were found; cancelTextView and messageTextView share a type, so their
      // order in this call decides which field gets which view.
      return new ViewLoadingHudBinding((LinearLayout) rootView, alertLayout, animationView,
          cancelTextView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
