/*
 * Gives typed access to the item_notification layout: three text views found by ID, plus
 * foregroundLayout. foregroundLayout is not looked up; it is the root itself, so it and getRoot
 * refer to the same object. bind resolves the three IDs in order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView createdAtTextView;

  @NonNull
  public final LinearLayout foregroundLayout;

  @NonNull
  public final CFTextView messageTextView;

  @NonNull
  public final CFTextView titleTextView;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView createdAtTextView, @NonNull LinearLayout foregroundLayout,
      @NonNull CFTextView messageTextView, @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.createdAtTextView = createdAtTextView;
    this.foregroundLayout = foregroundLayout;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Only three IDs are searched; foregroundLayout is taken from the root between the first and
    // second lookups and can never cause a break.
    missingId: {
      id = R.id.createdAtTextView;
      CFTextView createdAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTextView == null) {
        break missingId;
      }

      // The foreground layout is the root view itself
      LinearLayout foregroundLayout = (LinearLayout) rootView;

      // id is overwritten before the lookup, so a failure here reports messageTextView's ID, not
      // createdAtTextView's.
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

      // rootView is passed twice, as the root and as foregroundLayout, so any change made through
      // either field affects the same view.
      return new ItemNotificationBinding((LinearLayout) rootView, createdAtTextView,
          foregroundLayout, messageTextView, titleTextView);
    }
    // Reached only through a break; getResourceName turns id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
