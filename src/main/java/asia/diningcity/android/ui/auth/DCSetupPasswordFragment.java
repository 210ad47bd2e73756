/*
 * Runs a screen where the user enters and confirms a new password, backed by a
 * PasswordResetViewModel built from a SignUpRepository. Three non-clickable checkboxes show the
 * length, digit and letter rules, which checkPasswordRules evaluates and setRuleChecked paints.
 * The view is inflated once and cached, and observers are re-attached to each view lifecycle.
 * onDestroyView blanks both passwords in the form, the repository's uiState and the inputs.
 * onResume registers a keyboard listener that onPause releases.
 */
package asia.diningcity.android.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsCheckboxView;
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsPasswordEditLayout;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.auth.viewmodels.PasswordResetViewModel;
import asia.diningcity.android.ui.auth.viewmodels.PasswordResetViewModelFactory;
import asia.diningcity.android.utilities.ViewResourcesKt;

import com.amap.api.col._3l.O;
import androidx.lifecycle.ViewModelProvider;

import state.Stateful;

public class DCSetupPasswordFragment extends DCBaseFragment {

//    region Properties

    public SignUpRepository repository;

    public PasswordResetViewModel viewModel;

    public View rootView;
    public View headerView;
    public DsPasswordEditLayout confirmPasswordLayout;
    public DsEditTextView passwordInput;
    public DsEditTextView confirmPasswordInput;
    public DsTextView errorText;
    public DsButtonView submitButton;

    public DsCheckboxView lengthRuleCheckbox;
    public DsCheckboxView digitRuleCheckbox;
    public DsCheckboxView letterRuleCheckbox;
    public View lengthRuleView;
    public View digitRuleView;
    public View letterRuleView;
    public ScrollView scrollView;
    public View bottomBar;

    /**
     * Holds the registration returned by Stateful.registerListener. It is non-null only between
     * onResume and onPause.
     */
    public O keyboardWatcher;
    /**
     * Reset to false on every pause.
     */
    public Boolean keyboardShown = false;

//    endregion Properties

//    region LifeCycle

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Inflation and view wiring happen only once. rootView is kept across onDestroyView, so
        // later calls reuse the same view; the observers are bound to each new view lifecycle.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_setup_password, container, false);

            (rootView.findViewById(R.id.root_view65)).setOnClickListener(
                new SetupPasswordClickListener(this, 0));

            DsTextView setupPasswordTitle = rootView.findViewById(R.id.setupPasswordTitle);
            headerView = rootView.findViewById(R.id.includeHeader);

            DsPasswordEditLayout passwordLayout = rootView.findViewById(R.id.passwordInput);
            confirmPasswordLayout = rootView.findViewById(R.id.confirmPasswordInput);

            passwordInput =  passwordLayout.getEditText();
            confirmPasswordInput = confirmPasswordLayout.getEditText();

            passwordLayout.setHint(getString(R.string.sign_up_password_tip));
            confirmPasswordLayout.setHint(getString(R.string.sign_up_input_password_confirm_tip));

            errorText = rootView.findViewById(R.id.errorText);
            submitButton = rootView.findViewById(R.id.nextBtn);
            lengthRuleCheckbox = rootView.findViewById(R.id.lengthCheckbox);
            digitRuleCheckbox = rootView.findViewById(R.id.digitCheckbox);
            letterRuleCheckbox = rootView.findViewById(R.id.letterCheckbox);
            // The rule checkboxes only display state; the user cannot toggle them, and
            // setRuleChecked sets them from code.
            lengthRuleCheckbox.setClickable(false);
            digitRuleCheckbox.setClickable(false);
            letterRuleCheckbox.setClickable(false);

            lengthRuleView = rootView.findViewById(R.id.lengthRuleView);
            digitRuleView = rootView.findViewById(R.id.digitRuleView);
            letterRuleView = rootView.findViewById(R.id.letterRuleView);

            scrollView = rootView.findViewById(R.id.scrollView);
            bottomBar = rootView.findViewById(R.id.bottomBar);

            // Only the confirm field gets a focus listener, using variant 0 of
            // FocusChangeListener.
            confirmPasswordInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));

            PasswordResetViewModelFactory factory = new PasswordResetViewModelFactory();
            // The factory receives whatever repository holds now, with no fallback. repository
            // must therefore be assigned before the view is first created.
            factory.repository = repository;
            viewModel = new ViewModelProvider(this, factory).get(PasswordResetViewModel.class);
            // Seeds the LiveData with the current form, so the observers attached below receive it
            // as soon as they are active.
            viewModel.formLiveData.setValue(viewModel.form);
        }
        // Both observers are bound to the view lifecycle, so re-adding them on each call does not
        // leave stale ones behind.
        viewModel.formLiveData.observe(getViewLifecycleOwner(), new SetupPasswordObserver(this, 2));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new SetupPasswordObserver(this, 0));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Each field is cleared in turn, and the form is written back to the repository's uiState
        // and re-published after each step. When done, both passwords are empty in the view model
        // and the repository.
        if (viewModel != null) {
            viewModel.form.password = "";
            viewModel.repository.uiState = viewModel.form;
            viewModel.formLiveData.setValue(viewModel.form);

            viewModel.form.confirmPassword = "";
            viewModel.repository.uiState = viewModel.form;
            viewModel.formLiveData.setValue(viewModel.form);
        }

        // passwordInput and confirmPasswordInput are dereferenced with no null check. They are set
        // on the first createContentView, so that method must have run first.
        passwordInput.setText("");
        confirmPasswordInput.setText("");

        // The cached view is detached from its old parent so it can be attached again the next
        // time createContentView returns it.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        keyboardShown = false;

        // The watcher is released and nulled, so a second pause does nothing and onResume starts
        // with a fresh registration.
        if (keyboardWatcher != null) {
            keyboardWatcher.B();
            keyboardWatcher = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // getActivity is null while the fragment is detached; in that case no keyboard listener is
        // registered.
        if (getActivity() != null) {
            keyboardWatcher = (
                Stateful.registerListener(getActivity(), new AuthFragmentCallbacks(this, 2))
            );
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Hides the soft keyboard whenever the screen stops.
        hideKeyboard();
    }

//    endregion LifeCycle

//    region UI

    public final void hideKeyboard() {
        // Uses rootView's context, so this must not run before the view has been created.
        InputMethodManager imm = (InputMethodManager)rootView.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both windows are asked to hide because either input may hold focus. Flag 0 means no hide
        // option.
        if (imm != null && passwordInput != null && confirmPasswordInput != null) {
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(confirmPasswordInput.getWindowToken(), 0);
        }
    }

    public final void clearInputFocus() {
        passwordInput.clearFocus();
        confirmPasswordInput.clearFocus();
    }

    /**
     * A null checkbox is ignored. When checked, the box is tinted colorPrimary; when unchecked,
     * textColorMuted.
     */
    public final void setRuleChecked(DsCheckboxView checkboxView, boolean checked) {
        if (checkboxView == null) return;

        checkboxView.setChecked(checked);
        checkboxView.setColor(
            ViewResourcesKt.getViewColor(rootView, checked ? R.color.colorPrimary : R.color.textColorMuted)
        );
    }

//    endregion UI

//    region Utility Methods

    public static Boolean[] checkPasswordRules(String password) {
        // matches needs the whole string to match, hence the .* on each side. Examples: "abc123"
        // gives [true, true, true], "12345" gives [false, true, false] and "" gives all false. A
        // null password throws NullPointerException on length().
        boolean length = password.length() >= 6;
        boolean hasDigit = password.matches(".*\\d.*"); // 1 digit
        boolean hasChar = password.matches(".*[a-zA-Z].*"); // 1 letter

        // The result order is length, digit, letter, the same order as the three rule checkboxes.
        return new Boolean[]{length, hasDigit, hasChar};
    }

    // endregion Utility Methods
}
