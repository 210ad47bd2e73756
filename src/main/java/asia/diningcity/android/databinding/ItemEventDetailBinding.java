/*
 * Inflates or wraps the item_event_detail layout, whose root is a RelativeLayout, and exposes
 * eleven of its descendants as final fields. These are a banner image, four day/hour/minute/second
 * text views with their container and a further countdown text view, a content container, and a
 * block holding a Lottie animation view and a text view. The inflate overloads end in bind. bind
 * checks each id in a fixed order and throws on the first missing one, so a returned instance
 * never holds a null field.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Immutable holder. Each reference is fixed at construction and is not refreshed if the layout is
 * inflated again.
 */
public final class ItemEventDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CFTextView countDownTextView;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final CFTextView daysTextView;

  @NonNull
  public final LinearLayout eventContentLayout;

  @NonNull
  public final CFTextView hoursTextView;

  @NonNull
  public final CFTextView minutesTextView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so callers can drive its animation
   * through that class.
   */
  @NonNull
  public final LottieAnimationView preBookingAnimationView;

  /**
   * Despite its name, this is a CFTextView rather than a Button. Click handling is set on the text
   * view.
   */
  @NonNull
  public final CFTextView preBookingButton;

  @NonNull
  public final ConstraintLayout preBookingLayout;

  @NonNull
  public final CFTextView secondsTextView;

  /**
   * Private: only bind constructs it, and only after all eleven lookups have succeeded.
   */
  private ItemEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull CFTextView countDownTextView,
      @NonNull LinearLayout countdownLayout, @NonNull CFTextView daysTextView,
      @NonNull LinearLayout eventContentLayout, @NonNull CFTextView hoursTextView,
      @NonNull CFTextView minutesTextView, @NonNull LottieAnimationView preBookingAnimationView,
      @NonNull CFTextView preBookingButton, @NonNull ConstraintLayout preBookingLayout,
      @NonNull CFTextView secondsTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.countDownTextView = countDownTextView;
    this.countdownLayout = countdownLayout;
    this.daysTextView = daysTextView;
    this.eventContentLayout = eventContentLayout;
    this.hoursTextView = hoursTextView;
    this.minutesTextView = minutesTextView;
    this.preBookingAnimationView = preBookingAnimationView;
    this.preBookingButton = preBookingButton;
    this.preBookingLayout = preBookingLayout;
    this.secondsTextView = secondsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach. This way the
    // call returns the inflated root for bind instead of the parent.
    View root = inflater.inflate(R.layout.item_event_detail, parent, false);
    // parent must be non-null when attaching is requested, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Example: if both hoursTextView and secondsTextView are missing, the break comes at
      // hoursTextView because it is checked first. Only that id appears in the message.
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      CFTextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.countdownLayout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.daysTextView;
      CFTextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.eventContentLayout;
      LinearLayout eventContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventContentLayout == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      CFTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      CFTextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.preBookingAnimationView;
      LottieAnimationView preBookingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (preBookingAnimationView == null) {
        break missingId;
      }

      id = R.id.preBookingButton;
      CFTextView preBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (preBookingButton == null) {
        break missingId;
      }

      id = R.id.preBookingLayout;
      ConstraintLayout preBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (preBookingLayout == null) {
        break missingId;
      }

      id = R.id.secondsTextView;
      CFTextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has passed.
      return new ItemEventDetailBinding((RelativeLayout) rootView, bannerImageView,
          countDownTextView, countdownLayout, daysTextView, eventContentLayout, hoursTextView,
          minutesTextView, preBookingAnimationView, preBookingButton, preBookingLayout,
          secondsTextView);
    }
    // Converts the id left in id into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
