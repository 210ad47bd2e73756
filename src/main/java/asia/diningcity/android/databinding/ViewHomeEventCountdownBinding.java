/*
 * Binds the home event countdown layout: a LinearLayout root holding a countdown container and
 * five CFTextView fields, for days, hours, minutes, seconds and an event duration line. inflate
 * builds the root without attaching it, optionally adds it to a parent, then calls bind. bind
 * resolves six child ids in a fixed order and returns the binding only when all are present,
 * otherwise throwing with the first missing id's name. The binding only holds references; nothing
 * here sets the text of these views.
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

public final class ViewHomeEventCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countdownLayout;

  /**
   * The five text fields share one type, so mixing them up still compiles; the constructor takes
   * them by position in the order days, duration info, hours, minutes, seconds.
   */
  @NonNull
  public final CFTextView daysTextView;

  @NonNull
  public final CFTextView eventDurationInfoTextView;

  @NonNull
  public final CFTextView hoursTextView;

  @NonNull
  public final CFTextView minutesTextView;

  @NonNull
  public final CFTextView secondsTextView;

  private ViewHomeEventCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countdownLayout, @NonNull CFTextView daysTextView,
      @NonNull CFTextView eventDurationInfoTextView, @NonNull CFTextView hoursTextView,
      @NonNull CFTextView minutesTextView, @NonNull CFTextView secondsTextView) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.daysTextView = daysTextView;
    this.eventDurationInfoTextView = eventDurationInfoTextView;
    this.hoursTextView = hoursTextView;
    this.minutesTextView = minutesTextView;
    this.secondsTextView = secondsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeEventCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a root that the caller must add to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEventCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_home_event_countdown, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEventCountdownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if countdownLayout and daysTextView are found but eventDurationInfoTextView is not,
    // id stays at R.id.eventDurationInfoTextView, so the error names it and the hours, minutes and
    // seconds views are never searched.
    missingId: {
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

      id = R.id.eventDurationInfoTextView;
      CFTextView eventDurationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDurationInfoTextView == null) {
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

      id = R.id.secondsTextView;
      CFTextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewHomeEventCountdownBinding((LinearLayout) rootView, countdownLayout,
          daysTextView, eventDurationInfoTextView, hoursTextView, minutesTextView,
          secondsTextView);
    }
    // The break leaves id at the failed lookup, which is turned into a readable resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
