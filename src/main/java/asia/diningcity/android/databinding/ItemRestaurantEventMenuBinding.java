/*
 * Holds the views of one event-menu item: a rounded cover image, several text labels and a
 * days-left layout, under a LinearLayout root. Both inflate overloads create the layout detached
 * and pass it to bind, which can also be used on an existing view. bind looks up the eight
 * children one by one in a fixed order. It constructs the holder only if all are present, so every
 * public field of a returned instance is set and never reassigned. On the first missing child it
 * throws with that child's resource name.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRestaurantEventMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView from the imported library, so the view found under this id must be
   * that class or a subclass or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView coverImageView;

  @NonNull
  public final CFTextView dayTextView;

  @NonNull
  public final LinearLayout daysLeftLinearLayout;

  @NonNull
  public final CFTextView eventStatusTextView;

  /**
   * A public view field like the others, not an accessor method.
   */
  @NonNull
  public final CFTextView getTextView;

  @NonNull
  public final CFTextView leftDaysTextView;

  @NonNull
  public final CFTextView nameTextView;

  @NonNull
  public final CFTextView priceTextView;

  /**
   * Private; bind is the only caller, and only after all eight lookups succeed.
   */
  private ItemRestaurantEventMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImageView, @NonNull CFTextView dayTextView,
      @NonNull LinearLayout daysLeftLinearLayout, @NonNull CFTextView eventStatusTextView,
      @NonNull CFTextView getTextView, @NonNull CFTextView leftDaysTextView,
      @NonNull CFTextView nameTextView, @NonNull CFTextView priceTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.dayTextView = dayTextView;
    this.daysLeftLinearLayout = daysLeftLinearLayout;
    this.eventStatusTextView = eventStatusTextView;
    this.getTextView = getTextView;
    this.leftDaysTextView = leftDaysTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantEventMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantEventMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Passing parent still
    // lets its layout params apply, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_restaurant_event_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantEventMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // Lookups follow alphabetical order of id name and stop at the first miss. For example, if
    // coverImageView, dayTextView and daysLeftLinearLayout are found but eventStatusTextView is
    // not, that is the id reported, even if later ones are also absent.
    missingId: {
      id = R.id.coverImageView;
      RoundedImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      CFTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.daysLeftLinearLayout;
      LinearLayout daysLeftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftLinearLayout == null) {
        break missingId;
      }

      id = R.id.eventStatusTextView;
      CFTextView eventStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusTextView == null) {
        break missingId;
      }

      id = R.id.getTextView;
      CFTextView getTextView = ViewBindings.findChildViewById(rootView, id);
      if (getTextView == null) {
        break missingId;
      }

      id = R.id.leftDaysTextView;
      CFTextView leftDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftDaysTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      CFTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemRestaurantEventMenuBinding((LinearLayout) rootView, coverImageView, dayTextView,
          daysLeftLinearLayout, eventStatusTextView, getTextView, leftDaysTextView, nameTextView,
          priceTextView);
    }
    // Reached only after a break; the numeric id is converted to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
