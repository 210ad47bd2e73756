/*
 * Binds the item_booking_details layout to 51 typed, non-null public view fields plus its
 * LinearLayout root. The inflate overloads inflate the layout and hand the new root to bind, and
 * bind can also take a root inflated elsewhere. bind looks up every field's id in a fixed order
 * and stops at the first one it cannot find. In that case it throws a NullPointerException that
 * names the missing id. Only when all lookups succeed does it build the binding through the
 * private constructor. Apart from these final view references, the class keeps no state.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookingDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the child views; bind casts the root to
   * LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind only reaches that
   * constructor after finding each of them, so none is null on a returned binding.
   */
  @NonNull
  public final CFTextView amountPaidLabelTextView;

  /**
   * The Layout and TextView fields pair up by name, but this class does not relate them: each one
   * is found from the root by its own id, not looked up inside its namesake layout.
   */
  @NonNull
  public final LinearLayout amountPaidLayout;

  @NonNull
  public final CFTextView amountPaidTextView;

  @NonNull
  public final LinearLayout bookAndSaveLayout;

  @NonNull
  public final CFTextView bookAndSaveTextView;

  @NonNull
  public final LinearLayout bookingNotesLayout;

  /**
   * Named without a TextView suffix, but typed and checked as CFTextView like the other text
   * fields.
   */
  @NonNull
  public final CFTextView bookingStatus;

  @NonNull
  public final LinearLayout cancellationPolicyLayout;

  @NonNull
  public final CFTextView cancellationPolicyTextView;

  @NonNull
  public final CFTextView checkBillTextView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final CFTextView codeTextView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final CFTextView dateTextView;

  @NonNull
  public final CFTextView dealDistanceTextView;

  @NonNull
  public final CFTextView dealDistrictTextView;

  /**
   * The only RoundedImageView field; every other child field is a CFTextView or a linear layout.
   */
  @NonNull
  public final RoundedImageView dealImageView;

  @NonNull
  public final CFTextView dealInfoTextView;

  @NonNull
  public final CFTextView dealLabelTextView;

  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final CFTextView dealNameTextView;

  @NonNull
  public final CFTextView dealOriginalPriceTextView;

  @NonNull
  public final CFTextView dealRestaurantNameTextView;

  @NonNull
  public final LinearLayout dealVouchersLayout;

  @NonNull
  public final CFTextView dealVouchersTextView;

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
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final CFTextView pointsTextView;

  /**
   * The only LinearLayoutCompat field; the other container fields are plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat qrCodeLayout;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final CFTextView refundAmountTextView;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final CFTextView remarksTextView;

  @NonNull
  public final LinearLayout seatsLayout;

  @NonNull
  public final CFTextView seatsTextView;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final CFTextView supportTextView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final CFTextView timeTextView;

  @NonNull
  public final LinearLayout vipBenefitsLayout;

  /**
   * Last in both declaration and lookup order, so a missing vipBenefitsTextView is reported only
   * after all 50 other ids have been found.
   */
  @NonNull
  public final CFTextView vipBenefitsTextView;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ItemBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView amountPaidLabelTextView, @NonNull LinearLayout amountPaidLayout,
      @NonNull CFTextView amountPaidTextView, @NonNull LinearLayout bookAndSaveLayout,
      @NonNull CFTextView bookAndSaveTextView, @NonNull LinearLayout bookingNotesLayout,
      @NonNull CFTextView bookingStatus, @NonNull LinearLayout cancellationPolicyLayout,
      @NonNull CFTextView cancellationPolicyTextView, @NonNull CFTextView checkBillTextView,
      @NonNull LinearLayout codeLayout, @NonNull CFTextView codeTextView,
      @NonNull LinearLayout dateLayout, @NonNull CFTextView dateTextView,
      @NonNull CFTextView dealDistanceTextView, @NonNull CFTextView dealDistrictTextView,
      @NonNull RoundedImageView dealImageView, @NonNull CFTextView dealInfoTextView,
      @NonNull CFTextView dealLabelTextView, @NonNull LinearLayout dealLayout,
      @NonNull CFTextView dealNameTextView, @NonNull CFTextView dealOriginalPriceTextView,
      @NonNull CFTextView dealRestaurantNameTextView, @NonNull LinearLayout dealVouchersLayout,
      @NonNull CFTextView dealVouchersTextView, @NonNull LinearLayout diningProgramLayout,
      @NonNull CFTextView diningProgramTextView, @NonNull LinearLayout eventLayout,
      @NonNull CFTextView eventTextView, @NonNull LinearLayout guestLayout,
      @NonNull CFTextView guestTextView, @NonNull LinearLayout kidsLayout,
      @NonNull LinearLayout kidsPolicyLayout, @NonNull CFTextView kidsPolicyTextView,
      @NonNull CFTextView kidsTextView, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout pointsLayout, @NonNull CFTextView pointsTextView,
      @NonNull LinearLayoutCompat qrCodeLayout, @NonNull LinearLayout refundAmountLayout,
      @NonNull CFTextView refundAmountTextView, @NonNull LinearLayout remarksLayout,
      @NonNull CFTextView remarksTextView, @NonNull LinearLayout seatsLayout,
      @NonNull CFTextView seatsTextView, @NonNull LinearLayout supportLayout,
      @NonNull CFTextView supportTextView, @NonNull LinearLayout timeLayout,
      @NonNull CFTextView timeTextView, @NonNull LinearLayout vipBenefitsLayout,
      @NonNull CFTextView vipBenefitsTextView) {
    // Plain assignments with no checks of their own; bind, not the constructor, guarantees that
    // each value is non-null.
    this.rootView = rootView;
    this.amountPaidLabelTextView = amountPaidLabelTextView;
    this.amountPaidLayout = amountPaidLayout;
    this.amountPaidTextView = amountPaidTextView;
    this.bookAndSaveLayout = bookAndSaveLayout;
    this.bookAndSaveTextView = bookAndSaveTextView;
    this.bookingNotesLayout = bookingNotesLayout;
    this.bookingStatus = bookingStatus;
    this.cancellationPolicyLayout = cancellationPolicyLayout;
    this.cancellationPolicyTextView = cancellationPolicyTextView;
    this.checkBillTextView = checkBillTextView;
    this.codeLayout = codeLayout;
    this.codeTextView = codeTextView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dealDistanceTextView = dealDistanceTextView;
    this.dealDistrictTextView = dealDistrictTextView;
    this.dealImageView = dealImageView;
    this.dealInfoTextView = dealInfoTextView;
    this.dealLabelTextView = dealLabelTextView;
    this.dealLayout = dealLayout;
    this.dealNameTextView = dealNameTextView;
    this.dealOriginalPriceTextView = dealOriginalPriceTextView;
    this.dealRestaurantNameTextView = dealRestaurantNameTextView;
    this.dealVouchersLayout = dealVouchersLayout;
    this.dealVouchersTextView = dealVouchersTextView;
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
    this.linearLayout5 = linearLayout5;
    this.pointsLayout = pointsLayout;
    this.pointsTextView = pointsTextView;
    this.qrCodeLayout = qrCodeLayout;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountTextView = refundAmountTextView;
    this.remarksLayout = remarksLayout;
    this.remarksTextView = remarksTextView;
    this.seatsLayout = seatsLayout;
    this.seatsTextView = seatsTextView;
    this.supportLayout = supportLayout;
    this.supportTextView = supportTextView;
    this.timeLayout = timeLayout;
    this.timeTextView = timeTextView;
    this.vipBenefitsLayout = vipBenefitsLayout;
    this.vipBenefitsTextView = vipBenefitsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received or inflate created, typed as LinearLayout so
    // callers need no cast.
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root is left detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ItemBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root, so those params stay unset until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ItemBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater: parent only supplies layout params here, and
    // attaching is done separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_booking_details, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true with a null parent throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and their descendants, not the root itself, so
   * every id below must belong to a view nested inside rootView.
   */
  @NonNull
  public static ItemBookingDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error path after the block reads.
    int id;
    // Labelled block used as a single exit: any failed lookup breaks to the code after it, while
    // full success returns from inside, so the throw below runs only on failure.
    missingId: {
      // Lookups run in this fixed order. For example, if amountPaidLayout and timeTextView are
      // both absent, id is left at amountPaidLayout and only that name appears in the message.
      id = R.id.amountPaidLabelTextView;
      // findChildViewById is generic, so the cast to CFTextView happens on assignment; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      CFTextView amountPaidLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLabelTextView == null) {
        break missingId;
      }

      // Each block repeats the same three steps: record the id, look it up, and break if it is
      // null. Adding a view means adding a block here, plus a field, a constructor parameter and
      // an argument below, all kept in the same order.
      id = R.id.amountPaidLayout;
      LinearLayout amountPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLayout == null) {
        break missingId;
      }

      id = R.id.amountPaidTextView;
      CFTextView amountPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTextView == null) {
        break missingId;
      }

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

      id = R.id.bookingNotesLayout;
      LinearLayout bookingNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingNotesLayout == null) {
        break missingId;
      }

      id = R.id.bookingStatus;
      CFTextView bookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatus == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyLayout;
      LinearLayout cancellationPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyLayout == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyTextView;
      CFTextView cancellationPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyTextView == null) {
        break missingId;
      }

      id = R.id.checkBillTextView;
      CFTextView checkBillTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkBillTextView == null) {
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

      id = R.id.dealDistanceTextView;
      CFTextView dealDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDistanceTextView == null) {
        break missingId;
      }

      id = R.id.dealDistrictTextView;
      CFTextView dealDistrictTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDistrictTextView == null) {
        break missingId;
      }

      // Assigning to a RoundedImageView local enforces that type: a plain ImageView under
      // dealImageView would throw ClassCastException here instead of the missing-view error.
      id = R.id.dealImageView;
      RoundedImageView dealImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealImageView == null) {
        break missingId;
      }

      id = R.id.dealInfoTextView;
      CFTextView dealInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoTextView == null) {
        break missingId;
      }

      id = R.id.dealLabelTextView;
      CFTextView dealLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealLabelTextView == null) {
        break missingId;
      }

      // Lookups are independent of one another: finding dealLayout does not narrow later searches
      // such as dealNameTextView to views inside it.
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

      id = R.id.dealOriginalPriceTextView;
      CFTextView dealOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.dealRestaurantNameTextView;
      CFTextView dealRestaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealRestaurantNameTextView == null) {
        break missingId;
      }

      id = R.id.dealVouchersLayout;
      LinearLayout dealVouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersTextView;
      CFTextView dealVouchersTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersTextView == null) {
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

      // Required like every other id here; if the layout stops declaring linearLayout5, every bind
      // call throws.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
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

      // Checked as LinearLayoutCompat, not LinearLayout; if the layout's view class changes and
      // this type does not, binding fails with ClassCastException.
      id = R.id.qrCodeLayout;
      LinearLayoutCompat qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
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

      id = R.id.supportLayout;
      LinearLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.supportTextView;
      CFTextView supportTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportTextView == null) {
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

      id = R.id.vipBenefitsLayout;
      LinearLayout vipBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsLayout == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 51 child lookups succeeded.
      id = R.id.vipBenefitsTextView;
      CFTextView vipBenefitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsTextView == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed, so a layout whose top view
      // is not a LinearLayout throws ClassCastException here, not the missing-view error.
      return new ItemBookingDetailsBinding((LinearLayout) rootView, amountPaidLabelTextView,
          amountPaidLayout, amountPaidTextView, bookAndSaveLayout, bookAndSaveTextView,
          bookingNotesLayout, bookingStatus, cancellationPolicyLayout, cancellationPolicyTextView,
          checkBillTextView, codeLayout, codeTextView, dateLayout, dateTextView,
          dealDistanceTextView, dealDistrictTextView, dealImageView, dealInfoTextView,
          dealLabelTextView, dealLayout, dealNameTextView, dealOriginalPriceTextView,
          dealRestaurantNameTextView, dealVouchersLayout, dealVouchersTextView, diningProgramLayout,
          diningProgramTextView, eventLayout, eventTextView, guestLayout, guestTextView, kidsLayout,
          kidsPolicyLayout, kidsPolicyTextView, kidsTextView, linearLayout5, pointsLayout,
          pointsTextView, qrCodeLayout, refundAmountLayout, refundAmountTextView, remarksLayout,
          remarksTextView, seatsLayout, seatsTextView, supportLayout, supportTextView, timeLayout,
          timeTextView, vipBenefitsLayout, vipBenefitsTextView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for example, it ends in
    // id/guestLayout when guestLayout was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
