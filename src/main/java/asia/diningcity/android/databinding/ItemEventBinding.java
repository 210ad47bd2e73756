/*
 * Binds an event card whose RelativeLayout root holds a banner image, a title, a duration text and
 * a countdown block with day, hour, minute and second text views plus a timer description. inflate
 * builds the tree from R.layout.item_event and passes it to bind. bind resolves each child id in
 * field order and returns a fully populated binding, or throws a NullPointerException naming the
 * first id that is missing. Unlike the LinearLayout-rooted bindings, getRoot here returns a
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * The container for the day, hour, minute and second views. Those four are still looked up from
   * the root, not from this layout.
   */
  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final CFTextView daysTextView;

  @NonNull
  public final CFTextView durationTextView;

  @NonNull
  public final CFTextView hoursTextView;

  /**
   * Refers to the root itself rather than to a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemContainerLayout;

  @NonNull
  public final CFTextView minutesTextView;

  @NonNull
  public final CFTextView secondsTextView;

  @NonNull
  public final CFTextView timerDescriptionTextView;

  @NonNull
  public final CFTextView titleTextView;

  /**
   * Private, so instances are made only through bind after every view has been resolved. Argument
   * order must match the field order, because many parameters share the CFTextView type.
   */
  private ItemEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImageView,
      @NonNull LinearLayout countdownLayout, @NonNull CFTextView daysTextView,
      @NonNull CFTextView durationTextView, @NonNull CFTextView hoursTextView,
      @NonNull RelativeLayout itemContainerLayout, @NonNull CFTextView minutesTextView,
      @NonNull CFTextView secondsTextView, @NonNull CFTextView timerDescriptionTextView,
      @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.countdownLayout = countdownLayout;
    this.daysTextView = daysTextView;
    this.durationTextView = durationTextView;
    this.hoursTextView = hoursTextView;
    this.itemContainerLayout = itemContainerLayout;
    this.minutesTextView = minutesTextView;
    this.secondsTextView = secondsTextView;
    this.timerDescriptionTextView = timerDescriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block, and id holds the view just searched for. For
    // example, if bannerImageView resolves but countdownLayout does not, the exception names
    // countdownLayout.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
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

      id = R.id.durationTextView;
      CFTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      CFTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this role directly. The cast requires the
      // inflated root to be a RelativeLayout.
      RelativeLayout itemContainerLayout = (RelativeLayout) rootView;

      id = R.id.minutesTextView;
      CFTextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.secondsTextView;
      CFTextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      id = R.id.timerDescriptionTextView;
      CFTextView timerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemContainerLayout, so both refer
      // to the same view.
      return new ItemEventBinding((RelativeLayout) rootView, bannerImageView, countdownLayout,
          daysTextView, durationTextView, hoursTextView, itemContainerLayout, minutesTextView,
          secondsTextView, timerDescriptionTextView, titleTextView);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
