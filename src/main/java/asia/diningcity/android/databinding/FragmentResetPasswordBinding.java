/*
 * Gives typed access to the ten views of the fragment_reset_password layout, whose root must be a
 * LinearLayout. The views are icon views, text views, FrameLayout containers and a send-code
 * button. inflate inflates the layout and passes the root to bind. bind looks up every view by id
 * in a fixed order and either returns a fully populated holder or throws naming the first id it
 * could not find. Fields are public and final and are set once by the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsTextView email;

  /**
   * The layout ids here are snake_case, such as email_layout, while the fields are camelCase. Each
   * field is paired with its id by hand in bind.
   */
  @NonNull
  public final FrameLayout emailLayout;

  @NonNull
  public final DsTextView forgotPasswordDesc;

  @NonNull
  public final DsTextView phone;

  @NonNull
  public final DsButtonView sendCodeButton;

  @NonNull
  public final DsIconView singleItemIcon;

  @NonNull
  public final FrameLayout singleItemLayout;

  @NonNull
  public final DsTextView singleItemText;

  @NonNull
  public final FrameLayout smsLayout;

  /**
   * Receives only views that bind has already checked for null, so the holder never needs its own
   * validation.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull DsIconView back,
      @NonNull DsTextView email, @NonNull FrameLayout emailLayout,
      @NonNull DsTextView forgotPasswordDesc, @NonNull DsTextView phone,
      @NonNull DsButtonView sendCodeButton, @NonNull DsIconView singleItemIcon,
      @NonNull FrameLayout singleItemLayout, @NonNull DsTextView singleItemText,
      @NonNull FrameLayout smsLayout) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.emailLayout = emailLayout;
    this.forgotPasswordDesc = forgotPasswordDesc;
    this.phone = phone;
    this.sendCodeButton = sendCodeButton;
    this.singleItemIcon = singleItemIcon;
    this.singleItemLayout = singleItemLayout;
    this.singleItemText = singleItemText;
    this.smsLayout = smsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attaching is always false in this call. The
    // manual addView below does the attaching when requested, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks sets which missing view gets reported. For example, if both phone
    // and sms_layout are absent, only R.id.phone is named, because its check comes first and the
    // break skips the rest.
    missingId: {
      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      DsTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Renaming email_layout in the layout needs the matching R.id reference changed here.
      // Otherwise the lookup returns null and bind throws.
      id = R.id.email_layout;
      FrameLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_desc;
      DsTextView forgotPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordDesc == null) {
        break missingId;
      }

      id = R.id.phone;
      DsTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      DsButtonView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.single_item_icon;
      DsIconView singleItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleItemIcon == null) {
        break missingId;
      }

      id = R.id.single_item_layout;
      FrameLayout singleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleItemLayout == null) {
        break missingId;
      }

      id = R.id.single_item_text;
      DsTextView singleItemText = ViewBindings.findChildViewById(rootView, id);
      if (singleItemText == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      FrameLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the root passed to
      // bind to be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, back, email, emailLayout,
          forgotPasswordDesc, phone, sendCodeButton, singleItemIcon, singleItemLayout, singleItemText,
          smsLayout);
    }
    // Resolves the failing id to its resource name, such as the entry for send_code_button, so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
