/*
 * Wraps the fragment_verify_account2 layout in an object that holds its root and twelve child
 * views as final fields, so callers can use them without looking each one up. Both inflate
 * overloads build the layout and pass its root to bind, and bind also accepts a root inflated
 * elsewhere. bind finds every child by id beneath that root and calls the private constructor only
 * when all twelve are present, so a finished instance never carries a null view. A missing child
 * ends the call with a NullPointerException that names the absent id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class FragmentVerifyAccount2Binding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind casts the inflated
   * root to LinearLayout before it reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsTextView code1Text;

  @NonNull
  public final DsTextView code2Text;

  @NonNull
  public final DsTextView code3Text;

  @NonNull
  public final DsTextView code4Text;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final DsTextView codeSentDescription;

  @NonNull
  public final DsTextView codeWarning;

  @NonNull
  public final DsButtonView getHelp;

  @NonNull
  public final EditText hiddenCodeEditText;

  @NonNull
  public final DsButtonView phoneCall;

  @NonNull
  public final DsButtonView sendCode;

  /**
   * Private, so bind is the one way to create an instance, and the all-found check always runs
   * before construction.
   */
  private FragmentVerifyAccount2Binding(@NonNull LinearLayout rootView, @NonNull DsIconView back,
      @NonNull DsTextView code1Text, @NonNull DsTextView code2Text, @NonNull DsTextView code3Text,
      @NonNull DsTextView code4Text, @NonNull LinearLayout codeContainer,
      @NonNull DsTextView codeSentDescription, @NonNull DsTextView codeWarning,
      @NonNull DsButtonView getHelp, @NonNull EditText hiddenCodeEditText,
      @NonNull DsButtonView phoneCall, @NonNull DsButtonView sendCode) {
    this.rootView = rootView;
    this.back = back;
    this.code1Text = code1Text;
    this.code2Text = code2Text;
    this.code3Text = code3Text;
    this.code4Text = code4Text;
    this.codeContainer = codeContainer;
    this.codeSentDescription = codeSentDescription;
    this.codeWarning = codeWarning;
    this.getHelp = getHelp;
    this.hiddenCodeEditText = hiddenCodeEditText;
    this.phoneCall = phoneCall;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return the parent rather than
    // the layout's root, and bind would search the wrong view. The parent still lets the root's
    // layout parameters be built, and the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_verify_account2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccount2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the rest, so only a full run reaches
    // the return. For example, if code3Text is absent, back, code1Text and code2Text are found, id
    // stays at R.id.code3Text, and codeContainer onward is never searched.
    missingId: {
      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code1Text;
      DsTextView code1Text = ViewBindings.findChildViewById(rootView, id);
      if (code1Text == null) {
        break missingId;
      }

      id = R.id.code2Text;
      DsTextView code2Text = ViewBindings.findChildViewById(rootView, id);
      if (code2Text == null) {
        break missingId;
      }

      id = R.id.code3Text;
      DsTextView code3Text = ViewBindings.findChildViewById(rootView, id);
      if (code3Text == null) {
        break missingId;
      }

      id = R.id.code4Text;
      DsTextView code4Text = ViewBindings.findChildViewById(rootView, id);
      if (code4Text == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so R.id.code_sent_description is stored in
      // codeSentDescription.
      id = R.id.code_sent_description;
      DsTextView codeSentDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeSentDescription == null) {
        break missingId;
      }

      id = R.id.code_warning;
      DsTextView codeWarning = ViewBindings.findChildViewById(rootView, id);
      if (codeWarning == null) {
        break missingId;
      }

      id = R.id.get_help;
      DsButtonView getHelp = ViewBindings.findChildViewById(rootView, id);
      if (getHelp == null) {
        break missingId;
      }

      id = R.id.hiddenCodeEditText;
      EditText hiddenCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenCodeEditText == null) {
        break missingId;
      }

      id = R.id.phone_call;
      DsButtonView phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.send_code;
      DsButtonView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      return new FragmentVerifyAccount2Binding((LinearLayout) rootView, back, code1Text, code2Text,
          code3Text, code4Text, codeContainer, codeSentDescription, codeWarning, getHelp,
          hiddenCodeEditText, phoneCall, sendCode);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
