/*
 * Binds the event landing main layout to typed references for its nine child views. Unlike the
 * other bindings here, the layout's views are added straight into a caller-supplied parent, and
 * that parent becomes the root. inflate adds the views to the parent, then passes the parent to
 * bind. bind looks each child up by id in a fixed order and throws as soon as one is absent,
 * naming it by resource name. After construction an instance only holds the references and does no
 * further lookups.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.landing.EventLandingCountDownView;
import asia.diningcity.android.ui.event.landing.EventLandingSponsorGroupView;

public final class EventLandingMainViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind was given. After inflate it is the
   * caller's parent, not a view created from the layout, so getRoot returns a view the caller
   * already owned.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DsButtonView btBookNow;

  @NonNull
  public final EventLandingCountDownView eventLandingCountDownView;

  @NonNull
  public final EventLandingSponsorGroupView eventLandingSponsorGroupView;

  @NonNull
  public final DsImageView ivEventLandingBg;

  @NonNull
  public final DsImageView ivPageDown;

  @NonNull
  public final DsTextView tvTitleFirst;

  @NonNull
  public final DsTextView tvTitleSecond;

  @NonNull
  public final DsTextView tvTitleThird;

  @NonNull
  public final DsTextView tvWelcome;

  /**
   * Private, so instances come only from bind, after every child has been found; each public field
   * is therefore non-null.
   */
  private EventLandingMainViewBinding(@NonNull View rootView, @NonNull DsButtonView btBookNow,
      @NonNull EventLandingCountDownView eventLandingCountDownView,
      @NonNull EventLandingSponsorGroupView eventLandingSponsorGroupView,
      @NonNull DsImageView ivEventLandingBg, @NonNull DsImageView ivPageDown,
      @NonNull DsTextView tvTitleFirst, @NonNull DsTextView tvTitleSecond,
      @NonNull DsTextView tvTitleThird, @NonNull DsTextView tvWelcome) {
    this.rootView = rootView;
    this.btBookNow = btBookNow;
    this.eventLandingCountDownView = eventLandingCountDownView;
    this.eventLandingSponsorGroupView = eventLandingSponsorGroupView;
    this.ivEventLandingBg = ivEventLandingBg;
    this.ivPageDown = ivPageDown;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
    this.tvTitleThird = tvTitleThird;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the @NonNull annotation is not enforced at runtime.
    // Without a parent there would be nothing to receive the inflated views or to search in bind,
    // so a null parent fails here with a clear message instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // needed. bind then finds the children by searching parent itself.
    inflater.inflate(R.layout.event_landing_main_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EventLandingMainViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Any missing child breaks out of this labeled block to the error path below. Reaching the
    // return means all nine lookups succeeded.
    missingId: {
      id = R.id.bt_book_now;
      DsButtonView btBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btBookNow == null) {
        break missingId;
      }

      id = R.id.event_landing_count_down_view;
      EventLandingCountDownView eventLandingCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (eventLandingCountDownView == null) {
        break missingId;
      }

      id = R.id.event_landing_sponsor_group_view;
      EventLandingSponsorGroupView eventLandingSponsorGroupView = ViewBindings.findChildViewById(rootView, id);
      if (eventLandingSponsorGroupView == null) {
        break missingId;
      }

      id = R.id.iv_event_landing_bg;
      DsImageView ivEventLandingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEventLandingBg == null) {
        break missingId;
      }

      id = R.id.iv_page_down;
      DsImageView ivPageDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPageDown == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      DsTextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      DsTextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      id = R.id.tv_title_third;
      DsTextView tvTitleThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThird == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      DsTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new EventLandingMainViewBinding(rootView, btBookNow, eventLandingCountDownView,
          eventLandingSponsorGroupView, ivEventLandingBg, ivPageDown, tvTitleFirst, tvTitleSecond,
          tvTitleThird, tvWelcome);
    }
    // Turns the numeric id into its resource name for the message. For example, if only
    // iv_page_down is absent, the first four lookups succeed, the fifth breaks, and the message
    // names iv_page_down. If several views are absent, only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
