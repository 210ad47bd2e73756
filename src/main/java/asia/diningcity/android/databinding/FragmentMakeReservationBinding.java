/*
 * Gives typed access to the views of the fragment_make_reservation layout, so callers can reach
 * them without their own id lookups. Callers either inflate the layout with one of the inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child id under that root in a fixed order and stops at the first one that is
 * absent. If all are found, it hands them to the private constructor, which stores them in final
 * fields. After that the binding always refers to the same view objects, and getRoot returns the
 * CoordinatorLayout that was bound.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.component.MoreTextView;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCWrappingViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Instances come only from bind, because the constructor is private. A caller therefore never
 * holds a binding with a null field: bind throws before construction if any required view is
 * absent.
 */
public final class FragmentMakeReservationBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a CoordinatorLayout. bind casts it to that type, so a layout
   * whose root is another class fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and is set from one successful findChildViewById call in
   * bind. Each has the static type declared here, and bind enforces that type when it assigns the
   * lookup result.
   */
  @NonNull
  public final ConstraintLayout actionBottomView;

  @NonNull
  public final CFTextView amountTextView;

  @NonNull
  public final RelativeLayout bankCardNumberButton;

  @NonNull
  public final View bankCardNumberButtonSeparator;

  @NonNull
  public final ImageView bankCardNumberIcon;

  @NonNull
  public final LinearLayout bookingProcessLayout;

  @NonNull
  public final ImageView childrenCheckImageView;

  @NonNull
  public final CFTextView childrenInfoTextView;

  @NonNull
  public final ConstraintLayout childrenLayout;

  @NonNull
  public final RecyclerView childrenRecyclerView;

  @NonNull
  public final LinearLayout childrenSeatsLayout;

  @NonNull
  public final RelativeLayout confirmationButton;

  @NonNull
  public final ImageView confirmationIcon;

  /**
   * DCWrappingViewPager is used as it stands here. The only rule this class adds is that the view
   * with id confirmationViewPager must be that class.
   */
  @NonNull
  public final DCWrappingViewPager confirmationViewPager;

  @NonNull
  public final RelativeLayout dateButton;

  @NonNull
  public final View dateButtonSeparator;

  /**
   * A MaterialCalendarView from the calendar library the imports name. It is looked up and stored
   * like every other field, with no setup done here.
   */
  @NonNull
  public final MaterialCalendarView dateCalendarView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final LinearLayout dealVouchersActionLayout;

  @NonNull
  public final CFTextView dealVouchersConfirmButton;

  @NonNull
  public final CardView dealVouchersConfirmButtonCardView;

  @NonNull
  public final CFTextView dealVouchersEnterCodeButton;

  @NonNull
  public final CardView dealVouchersEnterCodeButtonCardView;

  @NonNull
  public final CFTextView howManyKidsTextView;

  @NonNull
  public final CFTextView kidsPolicyTextView;

  /**
   * payBookAnimationView and saveAnimationView are both LottieAnimationView instances. Like every
   * field, they are only referenced here and never started or configured.
   */
  @NonNull
  public final LottieAnimationView payBookAnimationView;

  @NonNull
  public final CardView payBookButtonCardView;

  @NonNull
  public final CFTextView payBookButtonTextView;

  @NonNull
  public final FrameLayout processContentLayout;

  @NonNull
  public final CFTextView processTitleTextView;

  @NonNull
  public final LottieAnimationView saveAnimationView;

  @NonNull
  public final CardView saveButtonCardView;

  @NonNull
  public final CFTextView saveButtonTextView;

  @NonNull
  public final RelativeLayout seatButton;

  @NonNull
  public final View seatButtonSeparator;

  @NonNull
  public final ImageView seatIcon;

  @NonNull
  public final LinearLayout seatsLayout;

  @NonNull
  public final RecyclerView seatsRecyclerView;

  @NonNull
  public final View tabAnimationView;

  @NonNull
  public final RelativeLayout timeButton;

  @NonNull
  public final View timeButtonSeparator;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final RecyclerView timeRecyclerView;

  /**
   * titleTextView has the MoreTextView type, not CFTextView like the other text fields. Code that
   * reassigns the id in the layout must keep that class, or bind fails when it assigns the result.
   */
  @NonNull
  public final MoreTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout userInfoButton;

  @NonNull
  public final View userInfoButtonSeparator;

  @NonNull
  public final ImageView userInfoIcon;

  @NonNull
  public final CFTextView vipBenefitsConfirmButton;

  /**
   * Assigns each argument to the field of the same name and does nothing else. The parameter order
   * must match the argument order at the single call in bind, because many parameters share a
   * type; for example, swapping two View separators would compile but would bind the wrong view.
   */
  private FragmentMakeReservationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionBottomView, @NonNull CFTextView amountTextView,
      @NonNull RelativeLayout bankCardNumberButton, @NonNull View bankCardNumberButtonSeparator,
      @NonNull ImageView bankCardNumberIcon, @NonNull LinearLayout bookingProcessLayout,
      @NonNull ImageView childrenCheckImageView, @NonNull CFTextView childrenInfoTextView,
      @NonNull ConstraintLayout childrenLayout, @NonNull RecyclerView childrenRecyclerView,
      @NonNull LinearLayout childrenSeatsLayout, @NonNull RelativeLayout confirmationButton,
      @NonNull ImageView confirmationIcon, @NonNull DCWrappingViewPager confirmationViewPager,
      @NonNull RelativeLayout dateButton, @NonNull View dateButtonSeparator,
      @NonNull MaterialCalendarView dateCalendarView, @NonNull ImageView dateIcon,
      @NonNull LinearLayout dealVouchersActionLayout, @NonNull CFTextView dealVouchersConfirmButton,
      @NonNull CardView dealVouchersConfirmButtonCardView,
      @NonNull CFTextView dealVouchersEnterCodeButton,
      @NonNull CardView dealVouchersEnterCodeButtonCardView,
      @NonNull CFTextView howManyKidsTextView, @NonNull CFTextView kidsPolicyTextView,
      @NonNull LottieAnimationView payBookAnimationView,
      @NonNull CardView payBookButtonCardView, @NonNull CFTextView payBookButtonTextView,
      @NonNull FrameLayout processContentLayout, @NonNull CFTextView processTitleTextView,
      @NonNull LottieAnimationView saveAnimationView, @NonNull CardView saveButtonCardView,
      @NonNull CFTextView saveButtonTextView, @NonNull RelativeLayout seatButton,
      @NonNull View seatButtonSeparator, @NonNull ImageView seatIcon,
      @NonNull LinearLayout seatsLayout, @NonNull RecyclerView seatsRecyclerView,
      @NonNull View tabAnimationView, @NonNull RelativeLayout timeButton,
      @NonNull View timeButtonSeparator, @NonNull ImageView timeIcon,
      @NonNull RecyclerView timeRecyclerView, @NonNull MoreTextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout userInfoButton,
      @NonNull View userInfoButtonSeparator, @NonNull ImageView userInfoIcon,
      @NonNull CFTextView vipBenefitsConfirmButton) {
    this.rootView = rootView;
    this.actionBottomView = actionBottomView;
    this.amountTextView = amountTextView;
    this.bankCardNumberButton = bankCardNumberButton;
    this.bankCardNumberButtonSeparator = bankCardNumberButtonSeparator;
    this.bankCardNumberIcon = bankCardNumberIcon;
    this.bookingProcessLayout = bookingProcessLayout;
    this.childrenCheckImageView = childrenCheckImageView;
    this.childrenInfoTextView = childrenInfoTextView;
    this.childrenLayout = childrenLayout;
    this.childrenRecyclerView = childrenRecyclerView;
    this.childrenSeatsLayout = childrenSeatsLayout;
    this.confirmationButton = confirmationButton;
    this.confirmationIcon = confirmationIcon;
    this.confirmationViewPager = confirmationViewPager;
    this.dateButton = dateButton;
    this.dateButtonSeparator = dateButtonSeparator;
    this.dateCalendarView = dateCalendarView;
    this.dateIcon = dateIcon;
    this.dealVouchersActionLayout = dealVouchersActionLayout;
    this.dealVouchersConfirmButton = dealVouchersConfirmButton;
    this.dealVouchersConfirmButtonCardView = dealVouchersConfirmButtonCardView;
    this.dealVouchersEnterCodeButton = dealVouchersEnterCodeButton;
    this.dealVouchersEnterCodeButtonCardView = dealVouchersEnterCodeButtonCardView;
    this.howManyKidsTextView = howManyKidsTextView;
    this.kidsPolicyTextView = kidsPolicyTextView;
    this.payBookAnimationView = payBookAnimationView;
    this.payBookButtonCardView = payBookButtonCardView;
    this.payBookButtonTextView = payBookButtonTextView;
    this.processContentLayout = processContentLayout;
    this.processTitleTextView = processTitleTextView;
    this.saveAnimationView = saveAnimationView;
    this.saveButtonCardView = saveButtonCardView;
    this.saveButtonTextView = saveButtonTextView;
    this.seatButton = seatButton;
    this.seatButtonSeparator = seatButtonSeparator;
    this.seatIcon = seatIcon;
    this.seatsLayout = seatsLayout;
    this.seatsRecyclerView = seatsRecyclerView;
    this.tabAnimationView = tabAnimationView;
    this.timeButton = timeButton;
    this.timeButtonSeparator = timeButtonSeparator;
    this.timeIcon = timeIcon;
    this.timeRecyclerView = timeRecyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.userInfoButton = userInfoButton;
    this.userInfoButtonSeparator = userInfoButtonSeparator;
    this.userInfoIcon = userInfoIcon;
    this.vipBenefitsConfirmButton = vipBenefitsConfirmButton;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to CoordinatorLayout. Callers get the
   * coordinator without a cast, and the same object is returned on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout parameters that the root of the XML
   * declares therefore have no parent to be resolved against, and the caller must add the root to
   * a container itself.
   */
  @NonNull
  public static FragmentMakeReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
   * calls parent.addView directly. With attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentMakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when the caller asks for it. A non-null parent still
    // lets LayoutInflater build layout parameters that suit that parent for the new root, while
    // the actual attach is done below.
    View root = inflater.inflate(R.layout.fragment_make_reservation, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout itself. If the
    // inflater attached instead, LayoutInflater would return the parent rather than the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so the same missing-view checks apply whether the
    // layout was just inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; it never returns null. The root must be a
   * CoordinatorLayout, and every listed id must exist below it as a view of the declared type.
   */
  @NonNull
  public static FragmentMakeReservationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break out of the block below, it still names
    // the view that was not found, and the error message is built from it.
    int id;
    // This label and the String missingId further down live in separate Java namespaces, so they
    // do not clash. A break to this label skips construction and jumps straight to building the
    // error.
    missingId: {
      // Lookups run in the same order as the fields. If several views are absent, only the first
      // in this order is reported; the rest are never checked.
      id = R.id.actionBottomView;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id. The generic result is cast on assignment, so a view of another class with this id
      // throws ClassCastException here rather than reaching the null check.
      ConstraintLayout actionBottomView = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is missing from the inflated hierarchy, for example when a layout
      // variant leaves this view out. The break then turns that into the exception at the end.
      if (actionBottomView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      CFTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.bankCardNumberButton;
      RelativeLayout bankCardNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberButton == null) {
        break missingId;
      }

      id = R.id.bankCardNumberButtonSeparator;
      View bankCardNumberButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberButtonSeparator == null) {
        break missingId;
      }

      id = R.id.bankCardNumberIcon;
      ImageView bankCardNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberIcon == null) {
        break missingId;
      }

      id = R.id.bookingProcessLayout;
      LinearLayout bookingProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessLayout == null) {
        break missingId;
      }

      id = R.id.childrenCheckImageView;
      ImageView childrenCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (childrenCheckImageView == null) {
        break missingId;
      }

      id = R.id.childrenInfoTextView;
      CFTextView childrenInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (childrenInfoTextView == null) {
        break missingId;
      }

      id = R.id.childrenLayout;
      ConstraintLayout childrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenLayout == null) {
        break missingId;
      }

      id = R.id.childrenRecyclerView;
      RecyclerView childrenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childrenRecyclerView == null) {
        break missingId;
      }

      id = R.id.childrenSeatsLayout;
      LinearLayout childrenSeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenSeatsLayout == null) {
        break missingId;
      }

      id = R.id.confirmationButton;
      RelativeLayout confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.confirmationIcon;
      ImageView confirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIcon == null) {
        break missingId;
      }

      id = R.id.confirmationViewPager;
      DCWrappingViewPager confirmationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (confirmationViewPager == null) {
        break missingId;
      }

      id = R.id.dateButton;
      RelativeLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dateButtonSeparator;
      View dateButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateButtonSeparator == null) {
        break missingId;
      }

      // The calendar view goes through the same null check as plain views. Its library type gets
      // no special handling, and a wrong class at this id fails on assignment.
      id = R.id.dateCalendarView;
      MaterialCalendarView dateCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (dateCalendarView == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dealVouchersActionLayout;
      LinearLayout dealVouchersActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersActionLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersConfirmButton;
      CFTextView dealVouchersConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersConfirmButton == null) {
        break missingId;
      }

      id = R.id.dealVouchersConfirmButtonCardView;
      CardView dealVouchersConfirmButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersConfirmButtonCardView == null) {
        break missingId;
      }

      id = R.id.dealVouchersEnterCodeButton;
      CFTextView dealVouchersEnterCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersEnterCodeButton == null) {
        break missingId;
      }

      id = R.id.dealVouchersEnterCodeButtonCardView;
      CardView dealVouchersEnterCodeButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersEnterCodeButtonCardView == null) {
        break missingId;
      }

      id = R.id.howManyKidsTextView;
      CFTextView howManyKidsTextView = ViewBindings.findChildViewById(rootView, id);
      if (howManyKidsTextView == null) {
        break missingId;
      }

      id = R.id.kidsPolicyTextView;
      CFTextView kidsPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (kidsPolicyTextView == null) {
        break missingId;
      }

      id = R.id.payBookAnimationView;
      LottieAnimationView payBookAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (payBookAnimationView == null) {
        break missingId;
      }

      id = R.id.payBookButtonCardView;
      CardView payBookButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (payBookButtonCardView == null) {
        break missingId;
      }

      id = R.id.payBookButtonTextView;
      CFTextView payBookButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (payBookButtonTextView == null) {
        break missingId;
      }

      id = R.id.processContentLayout;
      FrameLayout processContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (processContentLayout == null) {
        break missingId;
      }

      id = R.id.processTitleTextView;
      CFTextView processTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTitleTextView == null) {
        break missingId;
      }

      // The animation views are only located here. Nothing about their playback state is read or
      // changed by binding.
      id = R.id.saveAnimationView;
      LottieAnimationView saveAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (saveAnimationView == null) {
        break missingId;
      }

      id = R.id.saveButtonCardView;
      CardView saveButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonCardView == null) {
        break missingId;
      }

      id = R.id.saveButtonTextView;
      CFTextView saveButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonTextView == null) {
        break missingId;
      }

      id = R.id.seatButton;
      RelativeLayout seatButton = ViewBindings.findChildViewById(rootView, id);
      if (seatButton == null) {
        break missingId;
      }

      id = R.id.seatButtonSeparator;
      View seatButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seatButtonSeparator == null) {
        break missingId;
      }

      id = R.id.seatIcon;
      ImageView seatIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon == null) {
        break missingId;
      }

      id = R.id.seatsLayout;
      LinearLayout seatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatsLayout == null) {
        break missingId;
      }

      id = R.id.seatsRecyclerView;
      RecyclerView seatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabAnimationView;
      View tabAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tabAnimationView == null) {
        break missingId;
      }

      id = R.id.timeButton;
      RelativeLayout timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.timeButtonSeparator;
      View timeButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeButtonSeparator == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeRecyclerView;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      // This lookup assigns to the MoreTextView type. A plain TextView at this id would throw
      // ClassCastException on assignment instead of falling into the null check.
      id = R.id.titleTextView;
      MoreTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The androidx.appcompat Toolbar class is required here, as the import shows. The framework
      // android.widget.Toolbar under this id would fail the cast on assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userInfoButton;
      RelativeLayout userInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoButton == null) {
        break missingId;
      }

      id = R.id.userInfoButtonSeparator;
      View userInfoButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoButtonSeparator == null) {
        break missingId;
      }

      id = R.id.userInfoIcon;
      ImageView userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after this check means every required view was found under
      // the root.
      id = R.id.vipBenefitsConfirmButton;
      CFTextView vipBenefitsConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsConfirmButton == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found. A root of the wrong type
      // therefore fails only when its children are all present; otherwise the missing-id exception
      // comes first.
      return new FragmentMakeReservationBinding((CoordinatorLayout) rootView, actionBottomView,
          amountTextView, bankCardNumberButton, bankCardNumberButtonSeparator, bankCardNumberIcon,
          bookingProcessLayout, childrenCheckImageView, childrenInfoTextView, childrenLayout,
          childrenRecyclerView, childrenSeatsLayout, confirmationButton, confirmationIcon,
          confirmationViewPager, dateButton, dateButtonSeparator, dateCalendarView, dateIcon,
          dealVouchersActionLayout, dealVouchersConfirmButton, dealVouchersConfirmButtonCardView,
          dealVouchersEnterCodeButton, dealVouchersEnterCodeButtonCardView, howManyKidsTextView,
          kidsPolicyTextView, payBookAnimationView, payBookButtonCardView, payBookButtonTextView,
          processContentLayout, processTitleTextView, saveAnimationView, saveButtonCardView,
          saveButtonTextView, seatButton, seatButtonSeparator, seatIcon, seatsLayout,
          seatsRecyclerView, tabAnimationView, timeButton, timeButtonSeparator, timeIcon,
          timeRecyclerView, titleTextView, toolbar, userInfoButton, userInfoButtonSeparator,
          userInfoIcon, vipBenefitsConfirmButton);
    }
    // Reached only through a break, when id names the view that was absent. getResourceName turns
    // it into the package:type/entry form. For example, if dateIcon were absent, id would still be
    // R.id.dateIcon and the message would end with ":id/dateIcon" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, not as a custom type. Callers
    // that catch failures from bind or inflate must catch that class, and the message names only
    // the first missing view found in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
