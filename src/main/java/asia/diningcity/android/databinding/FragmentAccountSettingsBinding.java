/*
 * Gives the account settings screen typed access to its views under a LinearLayout root. There are
 * five pairs of a LinearLayout and a CFTextView, for email, gender, name, nickname and phone
 * number, plus a delete-account layout. inflate inflates without attaching, adds the root to the
 * parent if asked, and hands the root to bind. bind looks up all eleven children in a fixed order,
 * breaks at the first one missing, and throws a NullPointerException naming that view's resource
 * name.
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

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only LinearLayout here with no CFTextView counterpart.
   */
  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final CFTextView emailTextView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final CFTextView genderTextView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final CFTextView nameTextView;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final CFTextView nicknameTextView;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final CFTextView phoneNumberTextView;

  /**
   * Private, so the only way in is through bind, which passes every reference in only after all
   * eleven were found.
   */
  private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteAccountLayout, @NonNull LinearLayout emailLayout,
      @NonNull CFTextView emailTextView, @NonNull LinearLayout genderLayout,
      @NonNull CFTextView genderTextView, @NonNull LinearLayout nameLayout,
      @NonNull CFTextView nameTextView, @NonNull LinearLayout nicknameLayout,
      @NonNull CFTextView nicknameTextView, @NonNull LinearLayout phoneNumberLayout,
      @NonNull CFTextView phoneNumberTextView) {
    this.rootView = rootView;
    this.deleteAccountLayout = deleteAccountLayout;
    this.emailLayout = emailLayout;
    this.emailTextView = emailTextView;
    this.genderLayout = genderLayout;
    this.genderTextView = genderTextView;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTextView;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTextView = nicknameTextView;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTextView = phoneNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a container are applied to the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attaching stays under the control of
    // attachToParent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup alive past the labeled block, so the error path can
    // report which view was absent.
    int id;
    // Each lookup either assigns a local or breaks out. Falling through to the return proves all
    // eleven exist.
    missingId: {
      id = R.id.deleteAccountLayout;
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CFTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      CFTextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nicknameLayout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      CFTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CFTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a layout with a different root
      // type gets past all lookups and then throws ClassCastException.
      return new FragmentAccountSettingsBinding((LinearLayout) rootView, deleteAccountLayout,
          emailLayout, emailTextView, genderLayout, genderTextView, nameLayout, nameTextView,
          nicknameLayout, nicknameTextView, phoneNumberLayout, phoneNumberTextView);
    }
    // Example: if only nicknameLayout is missing, the first seven lookups succeed and the eighth
    // breaks. The message then names nicknameLayout's resource name, and the last three ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
