/*
 * Binds the booking QR code sheet layout to fifteen typed fields covering the QR image, date, time
 * and seats, contact texts, restaurant name, and the user's avatar and name. Each inflate overload
 * loads the layout and calls bind, which looks up each view by id. bind returns a binding only
 * when every lookup succeeds; otherwise it throws with the resource name of the first missing id.
 * Unlike the looked-up views, rootViewLayout is the root itself, so it and getRoot() return the
 * same LinearLayout.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentBookingQrcodeSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView bookingQRCodeDescriptionTextView;

  @NonNull
  public final LinearLayout confirmationInfoLayout;

  @NonNull
  public final CFTextView dateTextView;

  @NonNull
  public final CFTextView emailTextView;

  @NonNull
  public final CFTextView phoneNumberTextView;

  /**
   * The binding only locates the QR image view; no image is loaded into it here.
   */
  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  /**
   * Refers to the same LinearLayout as rootView rather than to a child view; bind passes that one
   * object for both.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final ImageView seatsIcon;

  @NonNull
  public final CFTextView seatsTextView;

  @NonNull
  public final LinearLayout successMessageLayout;

  @NonNull
  public final CFTextView timeTextView;

  @NonNull
  public final CFTextView titleTextView;

  /**
   * This is a RoundedImageView from the makeramen library; the layout must declare that class at
   * this id, or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView userAvatarImageView;

  @NonNull
  public final CFTextView userNameTextView;

  private FragmentBookingQrcodeSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView bookingQRCodeDescriptionTextView,
      @NonNull LinearLayout confirmationInfoLayout, @NonNull CFTextView dateTextView,
      @NonNull CFTextView emailTextView, @NonNull CFTextView phoneNumberTextView,
      @NonNull ImageView qrCodeImageView, @NonNull CFTextView restaurantNameTextView,
      @NonNull LinearLayout rootViewLayout, @NonNull ImageView seatsIcon,
      @NonNull CFTextView seatsTextView, @NonNull LinearLayout successMessageLayout,
      @NonNull CFTextView timeTextView, @NonNull CFTextView titleTextView,
      @NonNull RoundedImageView userAvatarImageView, @NonNull CFTextView userNameTextView) {
    this.rootView = rootView;
    this.bookingQRCodeDescriptionTextView = bookingQRCodeDescriptionTextView;
    this.confirmationInfoLayout = confirmationInfoLayout;
    this.dateTextView = dateTextView;
    this.emailTextView = emailTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.rootViewLayout = rootViewLayout;
    this.seatsIcon = seatsIcon;
    this.seatsTextView = seatsTextView;
    this.successMessageLayout = successMessageLayout;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingQrcodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingQrcodeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; addView does it when attachToParent is true, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_booking_qrcode_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingQrcodeSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; for example, if both dateTextView and userNameTextView are
    // missing, the message names dateTextView, the third id checked.
    missingId: {
      id = R.id.bookingQRCodeDescriptionTextView;
      CFTextView bookingQRCodeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingQRCodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.confirmationInfoLayout;
      LinearLayout confirmationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      CFTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CFTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CFTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      // The root is taken directly instead of by id, so it has no missing-id check. If the root is
      // not a LinearLayout this cast throws ClassCastException after the first seven lookups and
      // before seatsIcon is searched.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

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

      id = R.id.successMessageLayout;
      LinearLayout successMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (successMessageLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CFTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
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

      // rootViewLayout fills both the rootView and rootViewLayout parameters, so the two fields
      // hold one view.
      return new FragmentBookingQrcodeSheetBinding(rootViewLayout, bookingQRCodeDescriptionTextView,
          confirmationInfoLayout, dateTextView, emailTextView, phoneNumberTextView, qrCodeImageView,
          restaurantNameTextView, rootViewLayout, seatsIcon, seatsTextView, successMessageLayout,
          timeTextView, titleTextView, userAvatarImageView, userNameTextView);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
