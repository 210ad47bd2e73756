/*
 * Binds the reservation user-info views: name and email inputs, their labels, hint and
 * confirmation layouts, and a promotion-email check. The layout's views are inflated straight into
 * a container the caller provides. The binding then looks them up beneath that container, which
 * becomes its root. bind checks eleven ids in a fixed order and throws an exception naming the
 * first one it cannot find. All fields are set once by the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationUserInfoBinding implements ViewBinding {
  /**
   * Holds the caller's parent, not a view created by this layout, so getRoot returns that
   * container typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout confirmEmailLayout;

  @NonNull
  public final CFEditText emailEditText;

  @NonNull
  public final LinearLayout emailHintLayout;

  @NonNull
  public final CFTextView emailHintTextView;

  @NonNull
  public final CFTextView emailTextView;

  @NonNull
  public final CFEditText firstNameEditText;

  @NonNull
  public final CFTextView firstNameTextView;

  @NonNull
  public final CFEditText lastNameEditText;

  @NonNull
  public final CFTextView lastNameTextView;

  @NonNull
  public final ImageView promotionEmailCheckImageView;

  @NonNull
  public final LinearLayout promotionEmailCheckLayout;

  /**
   * Only bind calls this, after all eleven lookups succeed, so every field is non-null.
   */
  private ViewReservationUserInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout confirmEmailLayout, @NonNull CFEditText emailEditText,
      @NonNull LinearLayout emailHintLayout, @NonNull CFTextView emailHintTextView,
      @NonNull CFTextView emailTextView, @NonNull CFEditText firstNameEditText,
      @NonNull CFTextView firstNameTextView, @NonNull CFEditText lastNameEditText,
      @NonNull CFTextView lastNameTextView, @NonNull ImageView promotionEmailCheckImageView,
      @NonNull LinearLayout promotionEmailCheckLayout) {
    this.rootView = rootView;
    this.confirmEmailLayout = confirmEmailLayout;
    this.emailEditText = emailEditText;
    this.emailHintLayout = emailHintLayout;
    this.emailHintTextView = emailHintTextView;
    this.emailTextView = emailTextView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextView = firstNameTextView;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextView = lastNameTextView;
    this.promotionEmailCheckImageView = promotionEmailCheckImageView;
    this.promotionEmailCheckLayout = promotionEmailCheckLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing container, so a null parent stops here with
    // the parameter name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate attaches the new views to parent. The result is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.view_reservation_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReservationUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order is confirmEmailLayout first and promotionEmailCheckLayout last. id is updated
    // before each lookup, so a break reports the first absent view. For example, with only
    // lastNameTextView missing, id holds R.id.lastNameTextView when the block is left.
    missingId: {
      id = R.id.confirmEmailLayout;
      LinearLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      CFEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailHintLayout;
      LinearLayout emailHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailHintLayout == null) {
        break missingId;
      }

      id = R.id.emailHintTextView;
      CFTextView emailHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailHintTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CFTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      CFEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextView;
      CFTextView firstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      CFEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTextView;
      CFTextView lastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextView == null) {
        break missingId;
      }

      id = R.id.promotionEmailCheckImageView;
      ImageView promotionEmailCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionEmailCheckImageView == null) {
        break missingId;
      }

      id = R.id.promotionEmailCheckLayout;
      LinearLayout promotionEmailCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionEmailCheckLayout == null) {
        break missingId;
      }

      // The root is passed on without a cast. Any View that contains all eleven ids works as the
      // root, whatever its own type.
      return new ViewReservationUserInfoBinding(rootView, confirmEmailLayout, emailEditText,
          emailHintLayout, emailHintTextView, emailTextView, firstNameEditText, firstNameTextView,
          lastNameEditText, lastNameTextView, promotionEmailCheckImageView,
          promotionEmailCheckLayout);
    }
    // Turns the missing id into its resource name so the NullPointerException says which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
