/*
 * Binds the setup-password layout to typed fields for its seventeen required child views, so
 * calling code reaches them without its own lookups. Construction goes through inflate, which
 * builds the tree and passes it to bind, or through bind on a tree the caller already has. bind
 * looks the ids up in a fixed order. The first one absent makes it throw with that id's resource
 * name, and only a complete set reaches the private constructor. The root, a LinearLayout, is kept
 * privately and returned by getRoot.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsCheckboxView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsPasswordEditLayout;
import asia.diningcity.android.ds.DsTextView;

public final class FragmentSetupPasswordBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView back;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the three strength bar
   * fields work the same way.
   */
  @NonNull
  public final View bottomSpacer;

  /**
   * Both this and passwordInputLayout must be DsPasswordEditLayout views, or bind fails with
   * ClassCastException at their lookups.
   */
  @NonNull
  public final DsPasswordEditLayout confirmInputLayout;

  @NonNull
  public final DsTextView descTextView;

  @NonNull
  public final DsButtonView nextButton;

  @NonNull
  public final DsPasswordEditLayout passwordInputLayout;

  @NonNull
  public final LinearLayout passwordRulesLayout;

  @NonNull
  public final LinearLayout passwordStrengthLayout;

  /**
   * Each of the three rule checkboxes is a separate required id, so a layout lacking any one of
   * them fails in bind.
   */
  @NonNull
  public final DsCheckboxView ruleLengthCheck;

  @NonNull
  public final DsCheckboxView ruleLetterCheck;

  @NonNull
  public final DsCheckboxView ruleNumberCheck;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View strengthBar1;

  @NonNull
  public final View strengthBar2;

  @NonNull
  public final View strengthBar3;

  @NonNull
  public final DsTextView titleTextView;

  @NonNull
  public final DsTextView warningTextView;

  /**
   * Private; bind calls it only after all seventeen lookups succeed, and it stores each argument
   * without checks.
   */
  private FragmentSetupPasswordBinding(@NonNull LinearLayout rootView, @NonNull DsIconView back,
      @NonNull View bottomSpacer, @NonNull DsPasswordEditLayout confirmInputLayout,
      @NonNull DsTextView descTextView, @NonNull DsButtonView nextButton,
      @NonNull DsPasswordEditLayout passwordInputLayout,
      @NonNull LinearLayout passwordRulesLayout, @NonNull LinearLayout passwordStrengthLayout,
      @NonNull DsCheckboxView ruleLengthCheck, @NonNull DsCheckboxView ruleLetterCheck,
      @NonNull DsCheckboxView ruleNumberCheck, @NonNull ScrollView scrollView,
      @NonNull View strengthBar1, @NonNull View strengthBar2, @NonNull View strengthBar3,
      @NonNull DsTextView titleTextView, @NonNull DsTextView warningTextView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpacer = bottomSpacer;
    this.confirmInputLayout = confirmInputLayout;
    this.descTextView = descTextView;
    this.nextButton = nextButton;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordRulesLayout = passwordRulesLayout;
    this.passwordStrengthLayout = passwordStrengthLayout;
    this.ruleLengthCheck = ruleLengthCheck;
    this.ruleLetterCheck = ruleLetterCheck;
    this.ruleNumberCheck = ruleNumberCheck;
    this.scrollView = scrollView;
    this.strengthBar1 = strengthBar1;
    this.strengthBar2 = strengthBar2;
    this.strengthBar3 = strengthBar3;
    this.titleTextView = titleTextView;
    this.warningTextView = warningTextView;
  }

  /**
   * Returns the same root instance that was bound, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root to a parent
   * itself.
   */
  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; the parent, if any, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_setup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout lacking any required id fails right after
    // inflating.
    return bind(root);
  }

  @NonNull
  public static FragmentSetupPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found; normal
    // completion is impossible because the block ends with a return.
    missingId: {
      id = R.id.back;
      // Assignment to a typed local casts the result, so a view with this id but the wrong class
      // throws ClassCastException, not the missing-view error.
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.confirmInputLayout;
      DsPasswordEditLayout confirmInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmInputLayout == null) {
        break missingId;
      }

      id = R.id.descTextView;
      DsTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      DsButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      DsPasswordEditLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordRulesLayout;
      LinearLayout passwordRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesLayout == null) {
        break missingId;
      }

      id = R.id.passwordStrengthLayout;
      LinearLayout passwordStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthLayout == null) {
        break missingId;
      }

      id = R.id.ruleLengthCheck;
      DsCheckboxView ruleLengthCheck = ViewBindings.findChildViewById(rootView, id);
      if (ruleLengthCheck == null) {
        break missingId;
      }

      id = R.id.ruleLetterCheck;
      DsCheckboxView ruleLetterCheck = ViewBindings.findChildViewById(rootView, id);
      if (ruleLetterCheck == null) {
        break missingId;
      }

      id = R.id.ruleNumberCheck;
      DsCheckboxView ruleNumberCheck = ViewBindings.findChildViewById(rootView, id);
      if (ruleNumberCheck == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.strengthBar1;
      // No type cast applies to these View fields, so only absence can fail their lookups.
      View strengthBar1 = ViewBindings.findChildViewById(rootView, id);
      if (strengthBar1 == null) {
        break missingId;
      }

      id = R.id.strengthBar2;
      View strengthBar2 = ViewBindings.findChildViewById(rootView, id);
      if (strengthBar2 == null) {
        break missingId;
      }

      id = R.id.strengthBar3;
      View strengthBar3 = ViewBindings.findChildViewById(rootView, id);
      if (strengthBar3 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      DsTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      DsTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // Reached only with all seventeen views present; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentSetupPasswordBinding((LinearLayout) rootView, back, bottomSpacer,
          confirmInputLayout, descTextView, nextButton, passwordInputLayout, passwordRulesLayout,
          passwordStrengthLayout, ruleLengthCheck, ruleLetterCheck, ruleNumberCheck, scrollView,
          strengthBar1, strengthBar2, strengthBar3, titleTextView, warningTextView);
    }
    // Example: if ruleLetterCheck and warningTextView are both absent, ruleLetterCheck is checked
    // first, so id holds R.id.ruleLetterCheck and only its name, in package:id/ruleLetterCheck
    // form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
