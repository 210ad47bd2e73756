/*
 * Binds the views of the payment layout to typed fields, so callers reach them without repeated
 * lookups. The inflate methods create the layout and pass its root to bind, and a caller holding
 * an already inflated root calls bind directly. bind looks up 45 required views below the root (20
 * LinearLayouts, 22 CFTextViews, two CardViews and one ScrollView) and throws, naming the first
 * one not found. Only after every lookup succeeds does it call the private constructor, so each
 * instance holds all 45 views together with the CoordinatorLayout root that getRoot returns.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/**
 * Holds references only: every field is final and set once by the constructor, and nothing here
 * changes which views it points to afterwards.
 */
public final class FragmentMakePaymentBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, the one method the ViewBinding
   * interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is non-null in any constructed instance, because bind breaks out
   * before the constructor whenever a lookup returns null.
   */
  @NonNull
  public final LinearLayout amountPaidLayout;

  @NonNull
  public final CFTextView amountPaidTextView;

  @NonNull
  public final CFTextView amountToPayTextView;

  @NonNull
  public final LinearLayout bookAndSaveLayout;

  @NonNull
  public final CFTextView bookAndSaveTextView;

  @NonNull
  public final CFTextView bookingStatus;

  @NonNull
  public final CardView cancelButtonCardView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final CFTextView codeTextView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final CFTextView dateTextView;

  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final CFTextView dealNameTextView;

  @NonNull
  public final CFTextView depositHelpLabelTextView;

  @NonNull
  public final LinearLayout depositHelpLayout;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final LinearLayout diningProgramLayout;

  @NonNull
  public final CFTextView diningProgramTextView;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final CFTextView eventTextView;

  @NonNull
  public final LinearLayout guestLayout;

  @NonNull
  public final CFTextView guestTextView;

  @NonNull
  public final LinearLayout kidsLayout;

  @NonNull
  public final LinearLayout kidsPolicyLayout;

  @NonNull
  public final CFTextView kidsPolicyTextView;

  @NonNull
  public final CFTextView kidsTextView;

  @NonNull
  public final CardView payNowButtonCardView;

  @NonNull
  public final LinearLayout payNowButtonLayout;

  @NonNull
  public final CFTextView payNowButtonTextView;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final CFTextView paymentMethodTextView;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final CFTextView pointsTextView;

  @NonNull
  public final CFTextView prePayMethod;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final CFTextView refundAmountTextView;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final CFTextView remarksTextView;

  @NonNull
  public final ScrollView reservationDetailsScroll;

  @NonNull
  public final LinearLayout seatsLayout;

  @NonNull
  public final CFTextView seatsTextView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final CFTextView timeTextView;

  @NonNull
  public final LinearLayout vipBenefitsLayout;

  @NonNull
  public final CFTextView vipBenefitsTextView;

  /**
   * Private, so bind is the only path to an instance. It receives the root plus 45 views, 46
   * parameters in all, in the same name order the lookups use.
   */
  private FragmentMakePaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout amountPaidLayout, @NonNull CFTextView amountPaidTextView,
      @NonNull CFTextView amountToPayTextView, @NonNull LinearLayout bookAndSaveLayout,
      @NonNull CFTextView bookAndSaveTextView, @NonNull CFTextView bookingStatus,
      @NonNull CardView cancelButtonCardView, @NonNull LinearLayout codeLayout,
      @NonNull CFTextView codeTextView, @NonNull LinearLayout dateLayout,
      @NonNull CFTextView dateTextView, @NonNull LinearLayout dealLayout,
      @NonNull CFTextView dealNameTextView, @NonNull CFTextView depositHelpLabelTextView,
      @NonNull LinearLayout depositHelpLayout, @NonNull LinearLayout depositLayout,
      @NonNull LinearLayout diningProgramLayout, @NonNull CFTextView diningProgramTextView,
      @NonNull LinearLayout eventLayout, @NonNull CFTextView eventTextView,
      @NonNull LinearLayout guestLayout, @NonNull CFTextView guestTextView,
      @NonNull LinearLayout kidsLayout, @NonNull LinearLayout kidsPolicyLayout,
      @NonNull CFTextView kidsPolicyTextView, @NonNull CFTextView kidsTextView,
      @NonNull CardView payNowButtonCardView, @NonNull LinearLayout payNowButtonLayout,
      @NonNull CFTextView payNowButtonTextView, @NonNull LinearLayout paymentMethodLayout,
      @NonNull CFTextView paymentMethodTextView, @NonNull LinearLayout pointsLayout,
      @NonNull CFTextView pointsTextView, @NonNull CFTextView prePayMethod,
      @NonNull LinearLayout refundAmountLayout, @NonNull CFTextView refundAmountTextView,
      @NonNull LinearLayout remarksLayout, @NonNull CFTextView remarksTextView,
      @NonNull ScrollView reservationDetailsScroll, @NonNull LinearLayout seatsLayout,
      @NonNull CFTextView seatsTextView, @NonNull LinearLayout timeLayout,
      @NonNull CFTextView timeTextView, @NonNull LinearLayout vipBenefitsLayout,
      @NonNull CFTextView vipBenefitsTextView) {
    // Plain reference stores with no checks, since bind has already rejected nulls; the views stay
    // part of the hierarchy under rootView.
    this.rootView = rootView;
    this.amountPaidLayout = amountPaidLayout;
    this.amountPaidTextView = amountPaidTextView;
    this.amountToPayTextView = amountToPayTextView;
    this.bookAndSaveLayout = bookAndSaveLayout;
    this.bookAndSaveTextView = bookAndSaveTextView;
    this.bookingStatus = bookingStatus;
    this.cancelButtonCardView = cancelButtonCardView;
    this.codeLayout = codeLayout;
    this.codeTextView = codeTextView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dealLayout = dealLayout;
    this.dealNameTextView = dealNameTextView;
    this.depositHelpLabelTextView = depositHelpLabelTextView;
    this.depositHelpLayout = depositHelpLayout;
    this.depositLayout = depositLayout;
    this.diningProgramLayout = diningProgramLayout;
    this.diningProgramTextView = diningProgramTextView;
    this.eventLayout = eventLayout;
    this.eventTextView = eventTextView;
    this.guestLayout = guestLayout;
    this.guestTextView = guestTextView;
    this.kidsLayout = kidsLayout;
    this.kidsPolicyLayout = kidsPolicyLayout;
    this.kidsPolicyTextView = kidsPolicyTextView;
    this.kidsTextView = kidsTextView;
    this.payNowButtonCardView = payNowButtonCardView;
    this.payNowButtonLayout = payNowButtonLayout;
    this.payNowButtonTextView = payNowButtonTextView;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodTextView = paymentMethodTextView;
    this.pointsLayout = pointsLayout;
    this.pointsTextView = pointsTextView;
    this.prePayMethod = prePayMethod;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountTextView = refundAmountTextView;
    this.remarksLayout = remarksLayout;
    this.remarksTextView = remarksTextView;
    this.reservationDetailsScroll = reservationDetailsScroll;
    this.seatsLayout = seatsLayout;
    this.seatsTextView = seatsTextView;
    this.timeLayout = timeLayout;
    this.timeTextView = timeTextView;
    this.vipBenefitsLayout = vipBenefitsLayout;
    this.vipBenefitsTextView = vipBenefitsTextView;
  }

  /**
   * Returns exactly the view that bind received, cast to CoordinatorLayout; all 45 fields were
   * found below it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation: with a null parent, the root gets no layout params from a
   * container and is not added anywhere, so the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the newly inflated layout, never the parent, whatever value
   * attachToParent has.
   */
  @NonNull
  public static FragmentMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return parent
    // rather than the new root, and bind needs the root. Passing parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_make_payment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null here, or addView throws NullPointerException. With
      // attachToParent false, parent may be null.
      parent.addView(root);
    }
    // bind throws if the layout lacks any of the 45 ids, even though root may already have been
    // added to parent above.
    return bind(root);
  }

  /**
   * Accepts any root view, but the final cast requires a CoordinatorLayout, so another root class
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentMakePaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the error.
    int id;
    // The labelled block works as a forward jump: each null lookup breaks out, past the return, to
    // the throw below. Because its first statement assigns id, the compiler treats id as
    // definitely assigned after the block, and any new lookup must set id before its break.
    missingId: {
      // Lookups run in ascending name order, so when several views are missing, the error names
      // the one earliest in that order, and the rest surface one at a time on later runs.
      id = R.id.amountPaidLayout;
      // findChildViewById searches the descendants of rootView. Its generic result takes the
      // variable's type, so a view with this id but another class fails the assignment with
      // ClassCastException.
      LinearLayout amountPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLayout == null) {
        break missingId;
      }

      id = R.id.amountPaidTextView;
      CFTextView amountPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTextView == null) {
        break missingId;
      }

      id = R.id.amountToPayTextView;
      CFTextView amountToPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountToPayTextView == null) {
        break missingId;
      }

      // Row containers and their text views are separate required lookups: finding
      // bookAndSaveTextView does not excuse a missing bookAndSaveLayout, or the reverse.
      id = R.id.bookAndSaveLayout;
      LinearLayout bookAndSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookAndSaveLayout == null) {
        break missingId;
      }

      id = R.id.bookAndSaveTextView;
      CFTextView bookAndSaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookAndSaveTextView == null) {
        break missingId;
      }

      // bookingStatus, amountToPayTextView, depositHelpLabelTextView and prePayMethod are
      // CFTextViews without a same-named Layout lookup, but each is just as required as the paired
      // ones.
      id = R.id.bookingStatus;
      CFTextView bookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatus == null) {
        break missingId;
      }

      // The declared CardView type, not the id, sets which class the found view must be, so the
      // element with this id must be a CardView or a subclass.
      id = R.id.cancelButtonCardView;
      CardView cancelButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonCardView == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      CFTextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      CFTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dealLayout;
      LinearLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.dealNameTextView;
      CFTextView dealNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealNameTextView == null) {
        break missingId;
      }

      // depositHelpLabelTextView is checked before depositHelpLayout only because of name order;
      // the order affects nothing but which missing id gets reported.
      id = R.id.depositHelpLabelTextView;
      CFTextView depositHelpLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositHelpLabelTextView == null) {
        break missingId;
      }

      id = R.id.depositHelpLayout;
      LinearLayout depositHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositHelpLayout == null) {
        break missingId;
      }

      // depositLayout is looked up with no text view of its own name. If it is absent, the error
      // names depositLayout even when the other deposit views exist.
      id = R.id.depositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.diningProgramLayout;
      LinearLayout diningProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (diningProgramLayout == null) {
        break missingId;
      }

      id = R.id.diningProgramTextView;
      CFTextView diningProgramTextView = ViewBindings.findChildViewById(rootView, id);
      if (diningProgramTextView == null) {
        break missingId;
      }

      id = R.id.eventLayout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.eventTextView;
      CFTextView eventTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTextView == null) {
        break missingId;
      }

      id = R.id.guestLayout;
      LinearLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = R.id.guestTextView;
      CFTextView guestTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestTextView == null) {
        break missingId;
      }

      // The four kids lookups follow name order (kidsLayout, kidsPolicyLayout, kidsPolicyTextView,
      // kidsTextView), so kidsTextView is checked after the policy pair rather than next to its
      // layout.
      id = R.id.kidsLayout;
      LinearLayout kidsLayout = ViewBindings.findChildViewById(rootView, id);
      if (kidsLayout == null) {
        break missingId;
      }

      id = R.id.kidsPolicyLayout;
      LinearLayout kidsPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (kidsPolicyLayout == null) {
        break missingId;
      }

      id = R.id.kidsPolicyTextView;
      CFTextView kidsPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (kidsPolicyTextView == null) {
        break missingId;
      }

      id = R.id.kidsTextView;
      CFTextView kidsTextView = ViewBindings.findChildViewById(rootView, id);
      if (kidsTextView == null) {
        break missingId;
      }

      // The three payNowButton views are each required. They sort before paymentMethod because
      // uppercase N precedes lowercase m in character order.
      id = R.id.payNowButtonCardView;
      CardView payNowButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonCardView == null) {
        break missingId;
      }

      id = R.id.payNowButtonLayout;
      LinearLayout payNowButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonLayout == null) {
        break missingId;
      }

      id = R.id.payNowButtonTextView;
      CFTextView payNowButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      CFTextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      CFTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.prePayMethod;
      CFTextView prePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (prePayMethod == null) {
        break missingId;
      }

      id = R.id.refundAmountLayout;
      LinearLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountTextView;
      CFTextView refundAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTextView == null) {
        break missingId;
      }

      id = R.id.remarksLayout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      CFTextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      // The single ScrollView is found like the other views: findChildViewById only needs it
      // somewhere below rootView, not at a particular depth.
      id = R.id.reservationDetailsScroll;
      ScrollView reservationDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsScroll == null) {
        break missingId;
      }

      id = R.id.seatsLayout;
      LinearLayout seatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatsLayout == null) {
        break missingId;
      }

      id = R.id.seatsTextView;
      CFTextView seatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsTextView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Last pair: if only vipBenefitsTextView is missing, all 44 earlier lookups have already
      // succeeded before the break.
      id = R.id.vipBenefitsLayout;
      LinearLayout vipBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.vipBenefitsTextView;
      CFTextView vipBenefitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsTextView == null) {
        break missingId;
      }

      // Reaching this return means all 45 locals are non-null. The argument list must keep the
      // constructor's parameter order, and since many neighbours share a type, swapping two of the
      // same type still compiles.
      return new FragmentMakePaymentBinding((CoordinatorLayout) rootView, amountPaidLayout,
          amountPaidTextView, amountToPayTextView, bookAndSaveLayout, bookAndSaveTextView,
          bookingStatus, cancelButtonCardView, codeLayout, codeTextView, dateLayout, dateTextView,
          dealLayout, dealNameTextView, depositHelpLabelTextView, depositHelpLayout, depositLayout,
          diningProgramLayout, diningProgramTextView, eventLayout, eventTextView, guestLayout,
          guestTextView, kidsLayout, kidsPolicyLayout, kidsPolicyTextView, kidsTextView,
          payNowButtonCardView, payNowButtonLayout, payNowButtonTextView, paymentMethodLayout,
          paymentMethodTextView, pointsLayout, pointsTextView, prePayMethod, refundAmountLayout,
          refundAmountTextView, remarksLayout, remarksTextView, reservationDetailsScroll,
          seatsLayout, seatsTextView, timeLayout, timeTextView, vipBenefitsLayout,
          vipBenefitsTextView);
    }
    // Example: if every lookup through dateLayout succeeds and dateTextView returns null, id still
    // holds R.id.dateTextView. getResourceName gives a name of the form package:id/dateTextView,
    // so the message ends with id/dateTextView. The local missingId does not clash with the label,
    // because labels and variables have separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view reaches callers as this NullPointerException, while a view of the wrong class
    // shows up instead as ClassCastException from its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
