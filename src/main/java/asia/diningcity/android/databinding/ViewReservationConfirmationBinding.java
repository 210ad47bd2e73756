/*
 * Builds and holds direct references to the views of the reservation confirmation layout, so
 * callers reach each view through a field instead of looking it up again. Both inflate overloads
 * create the view tree from R.layout.view_reservation_confirmation and pass its root to bind. bind
 * looks up every required child by id in a fixed order and constructs the binding only when all of
 * them are found; otherwise it throws, naming the first id that was missing. The instance never
 * changes after construction, and getRoot hands back the ScrollView at the top of the tree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Final and built only through bind, so every instance comes from a lookup in which each required
 * view was present. Implementing ViewBinding exposes the root through getRoot, the one member that
 * the interface requires.
 */
public final class ViewReservationConfirmationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to ScrollView
   * after all lookups succeed, so a layout whose top element is not a ScrollView fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this one is non-null by construction: bind refuses to build an
   * instance when the lookup for its id returns null. Callers can therefore use these references
   * without null checks, and the fields stay pointed at the views found when bind ran.
   */
  @NonNull
  public final LinearLayout aLaCarteLayout;

  /**
   * Typed ConstraintLayout, as is inviteCodeLayout. The typed local in bind enforces this, so a
   * view with this id but of a different class fails with ClassCastException during binding.
   */
  @NonNull
  public final ConstraintLayout benefitContentLayout;

  @NonNull
  public final CFTextView benefitDescriptionTextView;

  /**
   * Declared as a plain ImageView, so bind accepts any view with this id that can be assigned to
   * ImageView, subclasses included.
   */
  @NonNull
  public final ImageView benefitLeftArrowImageView;

  @NonNull
  public final CFTextView benefitsLabelTextView;

  @NonNull
  public final CFTextView benefitsTextView;

  @NonNull
  public final LinearLayout bookingNotesLayout;

  @NonNull
  public final LinearLayout confirmationInfoLayout;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final ImageView crownIconImageView;

  @NonNull
  public final CFTextView dateTextView;

  @NonNull
  public final LinearLayout dealInfoLayout;

  @NonNull
  public final CFTextView dealTextView;

  @NonNull
  public final LinearLayout dealVouchersContainerLayout;

  @NonNull
  public final LinearLayout dealVouchersLayout;

  @NonNull
  public final CFTextView dealVouchersTextView;

  @NonNull
  public final CFTextView depositHelpLabelTextView;

  @NonNull
  public final LinearLayout depositHelpLayout;

  @NonNull
  public final CFTextView depositLabelTextView;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final CFTextView depositTextView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final CFTextView discountProTextView;

  @NonNull
  public final CFTextView emailTextView;

  @NonNull
  public final CFTextView eventCashPrizeTextView;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final CFTextView eventTextView;

  @NonNull
  public final LinearLayout groupConfirmationLayout;

  /**
   * One of three CFEditText fields, along with inviteCodeEditText and specialRequestTextView. All
   * the other text fields are typed CFTextView.
   */
  @NonNull
  public final CFEditText guestCountsEditText;

  /**
   * Typed LinearLayout rather than a button class, so code that reaches it through this field sees
   * only LinearLayout and View methods. The same holds for guestCountsPlusButtonLayout.
   */
  @NonNull
  public final LinearLayout guestCountsMinusButtonLayout;

  @NonNull
  public final LinearLayout guestCountsPlusButtonLayout;

  @NonNull
  public final CFEditText inviteCodeEditText;

  @NonNull
  public final CFTextView inviteCodeHintTextView;

  @NonNull
  public final ConstraintLayout inviteCodeLayout;

  @NonNull
  public final LinearLayout kidsPolicyLayout;

  @NonNull
  public final CFTextView kidsPolicyTextView1;

  @NonNull
  public final LinearLayout paymentMethodContainerLayout;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final CFTextView paymentMethodTextView;

  @NonNull
  public final CFTextView phoneNumberTextView;

  @NonNull
  public final CFTextView privacyPolicyTextView;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final CFTextView seatsDetailsTextView;

  @NonNull
  public final ImageView seatsIcon;

  @NonNull
  public final CFTextView seatsTextView;

  @NonNull
  public final CFTextView specialRequestLabelTextView;

  /**
   * Typed CFEditText despite its name, matching the local declared in bind. Changing this view's
   * class in the layout means changing both this field and that local.
   */
  @NonNull
  public final CFEditText specialRequestTextView;

  @NonNull
  public final LinearLayout subtotalLayout;

  /**
   * The only field typed as plain View, so a view of any class with this id satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View subtotalSeparatorView;

  @NonNull
  public final CFTextView subtotalTextView;

  @NonNull
  public final CFTextView timeTextView;

  /**
   * Typed with RoundedImageView from the com.makeramen.roundedimageview library, so the view with
   * this id in the layout must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView userAvatarImageView;

  @NonNull
  public final CFTextView userNameTextView;

  @NonNull
  public final LinearLayout vouchersLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has passed its null
   * check before it arrives here. Many neighbouring parameters share a type, such as CFTextView or
   * LinearLayout, so swapping two of them in bind's call would still compile but would wire fields
   * to the wrong views.
   */
  private ViewReservationConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout aLaCarteLayout, @NonNull ConstraintLayout benefitContentLayout,
      @NonNull CFTextView benefitDescriptionTextView, @NonNull ImageView benefitLeftArrowImageView,
      @NonNull CFTextView benefitsLabelTextView, @NonNull CFTextView benefitsTextView,
      @NonNull LinearLayout bookingNotesLayout, @NonNull LinearLayout confirmationInfoLayout,
      @NonNull LinearLayout confirmationLayout, @NonNull ImageView crownIconImageView,
      @NonNull CFTextView dateTextView, @NonNull LinearLayout dealInfoLayout,
      @NonNull CFTextView dealTextView, @NonNull LinearLayout dealVouchersContainerLayout,
      @NonNull LinearLayout dealVouchersLayout, @NonNull CFTextView dealVouchersTextView,
      @NonNull CFTextView depositHelpLabelTextView, @NonNull LinearLayout depositHelpLayout,
      @NonNull CFTextView depositLabelTextView, @NonNull LinearLayout depositLayout,
      @NonNull CFTextView depositTextView, @NonNull LinearLayout discountLayout,
      @NonNull CFTextView discountProTextView, @NonNull CFTextView emailTextView,
      @NonNull CFTextView eventCashPrizeTextView, @NonNull LinearLayout eventLayout,
      @NonNull CFTextView eventTextView, @NonNull LinearLayout groupConfirmationLayout,
      @NonNull CFEditText guestCountsEditText,
      @NonNull LinearLayout guestCountsMinusButtonLayout,
      @NonNull LinearLayout guestCountsPlusButtonLayout, @NonNull CFEditText inviteCodeEditText,
      @NonNull CFTextView inviteCodeHintTextView, @NonNull ConstraintLayout inviteCodeLayout,
      @NonNull LinearLayout kidsPolicyLayout, @NonNull CFTextView kidsPolicyTextView1,
      @NonNull LinearLayout paymentMethodContainerLayout,
      @NonNull LinearLayout paymentMethodLayout, @NonNull CFTextView paymentMethodTextView,
      @NonNull CFTextView phoneNumberTextView, @NonNull CFTextView privacyPolicyTextView,
      @NonNull ImageView refreshImageView, @NonNull CFTextView seatsDetailsTextView,
      @NonNull ImageView seatsIcon, @NonNull CFTextView seatsTextView,
      @NonNull CFTextView specialRequestLabelTextView, @NonNull CFEditText specialRequestTextView,
      @NonNull LinearLayout subtotalLayout, @NonNull View subtotalSeparatorView,
      @NonNull CFTextView subtotalTextView, @NonNull CFTextView timeTextView,
      @NonNull RoundedImageView userAvatarImageView, @NonNull CFTextView userNameTextView,
      @NonNull LinearLayout vouchersLayout) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having tested each value first.
    this.rootView = rootView;
    this.aLaCarteLayout = aLaCarteLayout;
    this.benefitContentLayout = benefitContentLayout;
    this.benefitDescriptionTextView = benefitDescriptionTextView;
    this.benefitLeftArrowImageView = benefitLeftArrowImageView;
    this.benefitsLabelTextView = benefitsLabelTextView;
    this.benefitsTextView = benefitsTextView;
    this.bookingNotesLayout = bookingNotesLayout;
    this.confirmationInfoLayout = confirmationInfoLayout;
    this.confirmationLayout = confirmationLayout;
    this.crownIconImageView = crownIconImageView;
    this.dateTextView = dateTextView;
    this.dealInfoLayout = dealInfoLayout;
    this.dealTextView = dealTextView;
    this.dealVouchersContainerLayout = dealVouchersContainerLayout;
    this.dealVouchersLayout = dealVouchersLayout;
    this.dealVouchersTextView = dealVouchersTextView;
    this.depositHelpLabelTextView = depositHelpLabelTextView;
    this.depositHelpLayout = depositHelpLayout;
    this.depositLabelTextView = depositLabelTextView;
    this.depositLayout = depositLayout;
    this.depositTextView = depositTextView;
    this.discountLayout = discountLayout;
    this.discountProTextView = discountProTextView;
    this.emailTextView = emailTextView;
    this.eventCashPrizeTextView = eventCashPrizeTextView;
    this.eventLayout = eventLayout;
    this.eventTextView = eventTextView;
    this.groupConfirmationLayout = groupConfirmationLayout;
    this.guestCountsEditText = guestCountsEditText;
    this.guestCountsMinusButtonLayout = guestCountsMinusButtonLayout;
    this.guestCountsPlusButtonLayout = guestCountsPlusButtonLayout;
    this.inviteCodeEditText = inviteCodeEditText;
    this.inviteCodeHintTextView = inviteCodeHintTextView;
    this.inviteCodeLayout = inviteCodeLayout;
    this.kidsPolicyLayout = kidsPolicyLayout;
    this.kidsPolicyTextView1 = kidsPolicyTextView1;
    this.paymentMethodContainerLayout = paymentMethodContainerLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodTextView = paymentMethodTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.refreshImageView = refreshImageView;
    this.seatsDetailsTextView = seatsDetailsTextView;
    this.seatsIcon = seatsIcon;
    this.seatsTextView = seatsTextView;
    this.specialRequestLabelTextView = specialRequestLabelTextView;
    this.specialRequestTextView = specialRequestTextView;
    this.subtotalLayout = subtotalLayout;
    this.subtotalSeparatorView = subtotalSeparatorView;
    this.subtotalTextView = subtotalTextView;
    this.timeTextView = timeTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userNameTextView = userNameTextView;
    this.vouchersLayout = vouchersLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, so adding it to a container or passing it to
    // setContentView displays the views these fields refer to.
    return rootView;
  }

  @NonNull
  public static ViewReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without layout params derived from a parent.
    // The caller is then responsible for giving it params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so inflate returns the layout's
    // own root rather than the parent. Passing parent still lets the inflater build layout params
    // suited to that parent type for the root.
    View root = inflater.inflate(R.layout.view_reservation_confirmation, parent, false);
    // Attachment is done by hand here so that bind receives the inflated root and not the parent.
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment. If a required view is missing, the exception from bind propagates
    // to the caller of inflate.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated from this layout, for example one created by other
   * code, and searches below it for each id. It does not inflate anything itself.
   */
  @NonNull
  public static ViewReservationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labelled block replaces nested ifs: any failed lookup breaks out to the code after the
    // block, and the only normal exit is the return inside it. Reaching the code after the block
    // therefore means id holds the first id whose lookup returned null.
    missingId: {
      // Lookups run in alphabetical order of id name, and the first failure stops the search.
      // Example: if only benefitsTextView and emailTextView were absent, the first five lookups
      // succeed, id becomes R.id.benefitsTextView, and emailTextView is never checked.
      id = R.id.aLaCarteLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic return is cast to the declared local type at this assignment, so a
      // view with the right id but the wrong class throws ClassCastException here instead of
      // breaking out.
      LinearLayout aLaCarteLayout = ViewBindings.findChildViewById(rootView, id);
      if (aLaCarteLayout == null) {
        break missingId;
      }

      // Same pattern as above: record the id, look it up, and break on null. Every later lookup
      // follows it unchanged, so adding a view means adding a field, a constructor parameter, a
      // block like this one and an argument in the return, all in matching positions.
      id = R.id.benefitContentLayout;
      ConstraintLayout benefitContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitContentLayout == null) {
        break missingId;
      }

      id = R.id.benefitDescriptionTextView;
      CFTextView benefitDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.benefitLeftArrowImageView;
      ImageView benefitLeftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (benefitLeftArrowImageView == null) {
        break missingId;
      }

      id = R.id.benefitsLabelTextView;
      CFTextView benefitsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLabelTextView == null) {
        break missingId;
      }

      id = R.id.benefitsTextView;
      CFTextView benefitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTextView == null) {
        break missingId;
      }

      id = R.id.bookingNotesLayout;
      LinearLayout bookingNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingNotesLayout == null) {
        break missingId;
      }

      id = R.id.confirmationInfoLayout;
      LinearLayout confirmationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoLayout == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.crownIconImageView;
      ImageView crownIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (crownIconImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      CFTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dealInfoLayout;
      LinearLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealTextView;
      CFTextView dealTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTextView == null) {
        break missingId;
      }

      id = R.id.dealVouchersContainerLayout;
      LinearLayout dealVouchersContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersContainerLayout == null) {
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

      id = R.id.depositLabelTextView;
      CFTextView depositLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositLabelTextView == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.depositTextView;
      CFTextView depositTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositTextView == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountProTextView;
      CFTextView discountProTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountProTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CFTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.eventCashPrizeTextView;
      CFTextView eventCashPrizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventCashPrizeTextView == null) {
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

      id = R.id.groupConfirmationLayout;
      LinearLayout groupConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupConfirmationLayout == null) {
        break missingId;
      }

      // The three CFEditText lookups follow the same rule as the others: the id must resolve to a
      // CFEditText or a subclass, or the assignment throws ClassCastException.
      id = R.id.guestCountsEditText;
      CFEditText guestCountsEditText = ViewBindings.findChildViewById(rootView, id);
      if (guestCountsEditText == null) {
        break missingId;
      }

      id = R.id.guestCountsMinusButtonLayout;
      LinearLayout guestCountsMinusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestCountsMinusButtonLayout == null) {
        break missingId;
      }

      id = R.id.guestCountsPlusButtonLayout;
      LinearLayout guestCountsPlusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestCountsPlusButtonLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeEditText;
      CFEditText inviteCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEditText == null) {
        break missingId;
      }

      id = R.id.inviteCodeHintTextView;
      CFTextView inviteCodeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeHintTextView == null) {
        break missingId;
      }

      id = R.id.inviteCodeLayout;
      ConstraintLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.kidsPolicyLayout;
      LinearLayout kidsPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (kidsPolicyLayout == null) {
        break missingId;
      }

      id = R.id.kidsPolicyTextView1;
      CFTextView kidsPolicyTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (kidsPolicyTextView1 == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainerLayout;
      LinearLayout paymentMethodContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainerLayout == null) {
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

      id = R.id.phoneNumberTextView;
      CFTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      CFTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.seatsDetailsTextView;
      CFTextView seatsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsDetailsTextView == null) {
        break missingId;
      }

      id = R.id.seatsIcon;
      ImageView seatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatsIcon == null) {
        break missingId;
      }

      id = R.id.seatsTextView;
      CFTextView seatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsTextView == null) {
        break missingId;
      }

      id = R.id.specialRequestLabelTextView;
      CFTextView specialRequestLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestLabelTextView == null) {
        break missingId;
      }

      id = R.id.specialRequestTextView;
      CFEditText specialRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestTextView == null) {
        break missingId;
      }

      id = R.id.subtotalLayout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      // Because the local is typed View, this lookup can fail only by returning null, never by a
      // class mismatch.
      id = R.id.subtotalSeparatorView;
      View subtotalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalSeparatorView == null) {
        break missingId;
      }

      id = R.id.subtotalTextView;
      CFTextView subtotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      RoundedImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      CFTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every required id has been found and control reaches the
      // constructor call below.
      id = R.id.vouchersLayout;
      LinearLayout vouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The ScrollView cast happens
      // only now, after all children were found, so a wrong root type is reported only when no
      // child is missing.
      return new ViewReservationConfirmationBinding((ScrollView) rootView, aLaCarteLayout,
          benefitContentLayout, benefitDescriptionTextView, benefitLeftArrowImageView,
          benefitsLabelTextView, benefitsTextView, bookingNotesLayout, confirmationInfoLayout,
          confirmationLayout, crownIconImageView, dateTextView, dealInfoLayout, dealTextView,
          dealVouchersContainerLayout, dealVouchersLayout, dealVouchersTextView,
          depositHelpLabelTextView, depositHelpLayout, depositLabelTextView, depositLayout,
          depositTextView, discountLayout, discountProTextView, emailTextView,
          eventCashPrizeTextView, eventLayout, eventTextView, groupConfirmationLayout,
          guestCountsEditText, guestCountsMinusButtonLayout, guestCountsPlusButtonLayout,
          inviteCodeEditText, inviteCodeHintTextView, inviteCodeLayout, kidsPolicyLayout,
          kidsPolicyTextView1, paymentMethodContainerLayout, paymentMethodLayout,
          paymentMethodTextView, phoneNumberTextView, privacyPolicyTextView, refreshImageView,
          seatsDetailsTextView, seatsIcon, seatsTextView, specialRequestLabelTextView,
          specialRequestTextView, subtotalLayout, subtotalSeparatorView, subtotalTextView,
          timeTextView, userAvatarImageView, userNameTextView, vouchersLayout);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, for example ending in id/benefitsTextView, so the message names the layout
    // element instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a layout missing a required
    // view must catch that type. The instance is never created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
