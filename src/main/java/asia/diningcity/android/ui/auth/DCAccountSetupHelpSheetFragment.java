/*
 * Shows a bottom sheet where the user types a last name, first name and email to ask for help
 * setting up an account. Each field's text is debounced by 500 ms and pushed into a
 * fragment-scoped view model. Its LiveData then drives the screen: the UI state enables or fades
 * the submit card and swaps its label for an animation, a warning becomes a snackbar, and a true
 * completion value closes the sheet. The root view is inflated and wired only once and reused on
 * later view creations, so the Rx subscriptions and the keyboard listener are released in
 * onDestroy, not onDestroyView. When the dialog is shown it is expanded, and each keyboard height
 * change makes the sheet taller by that height on top of a fixed base dimension.
 */
package asia.diningcity.android.ui.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSnackBar;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;
import asia.diningcity.android.ui.auth.viewmodels.DCAccountSetupHelpUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCAccountSetupHelpViewModel;
import asia.diningcity.android.ui.auth.viewmodels.DCAccountSetupHelpViewModelFactory;
import asia.diningcity.android.utilities.DCKeyboardHeightHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DCAccountSetupHelpSheetFragment extends DCPureBottomSheetDialogFragment {

    /**
     * Used only as the tag of the keyboard height debug log.
     */
    private final String TAG = "DCAccountSetupHelpSheetFragment";

    // Properties of itself
    private View rootView;
    /**
     * Set only in the dialog's show listener, so it stays null until the sheet is first shown;
     * notifyKeyboardHeightChanged checks for that.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds the text and focus subscriptions; cleared when the fragment is destroyed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    // Views
    private CFEditText emailEditText;
    private CFEditText firstNameEditText;
    private CFEditText lastNameEditText;
    /**
     * Acts as the submit button; the UI state observer sets whether it is enabled and sets its
     * alpha.
     */
    private CardView submitCardView;
    private CFTextView submitTextView;
    /**
     * Shown in place of submitTextView while the UI state reports processing.
     */
    private LottieAnimationView submitAnimationView;
    /**
     * Filled in onCreateView in the order last name, first name, email; changeEditTextsBackground
     * walks it to highlight one field and reset the others.
     */
    private List<CFEditText> editTexts = new ArrayList<>();

    // Utilities
    private DCKeyboardHeightHelper keyboardHeightHelper;

    // View models
    private DCAccountSetupHelpViewModel viewModel;
    /**
     * Given through getInstance and read once, by the view model factory, when the view is first
     * created.
     */
    private DCAuthRepository repository;

    /**
     * Required empty public constructor
     */
    public DCAccountSetupHelpSheetFragment() { }

    /**
     * Get instance of DCAccountSetupHelpSheetFragment
     * @return DCAccountSetupHelpSheetFragment
     */
    public static DCAccountSetupHelpSheetFragment getInstance(DCAuthRepository repository) {
        DCAccountSetupHelpSheetFragment sheetFragment = new DCAccountSetupHelpSheetFragment();
        // The field is assigned directly, so it must be set before onCreateView runs, because the
        // factory reads it there.
        sheetFragment.repository = repository;
        return sheetFragment;
    }

    /**
     * Hook up events
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is ignored; this fragment always returns its own
        // cached root view.
        super.onCreateView(inflater, container, savedInstanceState);
        // Remember to prevent duplicates
        if (this.rootView == null) {
            // attachToRoot is false because the caller attaches the returned view; onDestroyView
            // detaches it again so it can be reused.
            this.rootView = inflater.inflate(R.layout.fragment_account_help_sheet, container, false);

            ImageView closeImageView = this.rootView.findViewById(R.id.closeImageView);
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Views
            this.lastNameEditText = this.rootView.findViewById(R.id.lastNameEditText);
            this.firstNameEditText = this.rootView.findViewById(R.id.firstNameEditText);
            this.emailEditText = this.rootView.findViewById(R.id.emailEditText);

            this.submitCardView = this.rootView.findViewById(R.id.submitCardView);
            this.submitTextView = this.rootView.findViewById(R.id.submitTextView);
            this.submitAnimationView = this.rootView.findViewById(R.id.submitAnimationView);

            // This order sets only the order in which backgrounds are updated, not the keyboard
            // focus order.
            this.editTexts.add(this.lastNameEditText);
            this.editTexts.add(this.firstNameEditText);
            this.editTexts.add(this.emailEditText);

            // Sets the host activity's window to SOFT_INPUT_ADJUST_NOTHING, so the keyboard
            // neither resizes nor pans it; the sheet is instead made taller by hand through
            // keyboardHeightHelper and notifyKeyboardHeightChanged.
            if ((DCAccountSetupHelpSheetFragment.this.getActivity() != null)
                    && (DCAccountSetupHelpSheetFragment.this.getActivity().getWindow() != null)) {
                DCAccountSetupHelpSheetFragment.this.getActivity()
                        .getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }

            // LiveDatas
            // View model
            this.viewModel = new ViewModelProvider(this,
                    new DCAccountSetupHelpViewModelFactory(this.repository))
                            .get(DCAccountSetupHelpViewModel.class);
            // Observing uiState
            this.viewModel.getUiStateLiveData().observe(this,
                    new Observer<DCAccountSetupHelpUiState>() {
                // Observers use the fragment itself as lifecycle owner, not a view lifecycle
                // owner, so they stay registered across view destruction for as long as the
                // fragment lives, in step with the cached root view.
                @Override
                public void onChanged(DCAccountSetupHelpUiState dcAccountSetupHelpUiState) {
                    // A null state is skipped, so the button keeps whatever look it last had.
                    if (dcAccountSetupHelpUiState == null) {
                        return;
                    }
                    if ((dcAccountSetupHelpUiState.getEmail() == null)
                            || dcAccountSetupHelpUiState.getEmail().isEmpty()
                            || (dcAccountSetupHelpUiState.getFirstName() == null)
                            || dcAccountSetupHelpUiState.getFirstName().isEmpty()
                            || (dcAccountSetupHelpUiState.getLastName() == null)
                            || dcAccountSetupHelpUiState.getLastName().isEmpty()) {
                        DCAccountSetupHelpSheetFragment.this.submitCardView.setEnabled(false);
                        DCAccountSetupHelpSheetFragment.this.submitCardView.setAlpha(0.5F);
                    } else {
                        DCAccountSetupHelpSheetFragment.this.submitCardView.setEnabled(true);
                        DCAccountSetupHelpSheetFragment.this.submitCardView.setAlpha(1.0F);
                    }
                    // INVISIBLE rather than GONE keeps the hidden view's space, so the card keeps
                    // its size while the label and the animation swap.
                    if (dcAccountSetupHelpUiState.getProcessing()) {
                        DCAccountSetupHelpSheetFragment.this.submitTextView.setVisibility(View.INVISIBLE);
                        DCAccountSetupHelpSheetFragment.this.submitAnimationView.setVisibility(View.VISIBLE);
                    } else {
                        DCAccountSetupHelpSheetFragment.this.submitTextView.setVisibility(View.VISIBLE);
                        DCAccountSetupHelpSheetFragment.this.submitAnimationView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Observing warningLiveData
            this.viewModel.getWarningLiveData().observe(this,
                    new Observer<String>() {
                        @Override
                        public void onChanged(String warning) {
                            // A null warning, a detached fragment (no context) or an unset shared
                            // container each make the warning be dropped without showing anything.
                            if ((warning == null) || (DCAccountSetupHelpSheetFragment.this.getContext() == null)
                                    || (DCShared.alertContainerLayout == null)) {
                                return;
                            }
                            // The snackbar is attached to the app-wide alertContainerLayout held
                            // in DCShared, not to the sheet's own views.
                            DCSnackBar bar = new DCSnackBar(DCAccountSetupHelpSheetFragment.this.getContext(),
                                            DCShared.alertContainerLayout,
                                            null,
                                            warning,
                                            0,
                                            null,
                                            null);
                            bar.show();
                        }
                    });
            // Observing completedLiveData
            this.viewModel.getCompletedLiveData().observe(this,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean completed) {
                            // Only a true value closes the sheet; false and null both leave it
                            // open.
                            if (completed == null) {
                                return;
                            }
                            if (completed) {
                                DCAccountSetupHelpSheetFragment.this.dismiss();
                            }
                        }
                    });

            // RX
            // Email
            Disposable emailTextChangeDisposable = RxTextView.textChanges(this.emailEditText)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CharSequence>() {
                        // textChanges emits the field's current text on subscribe, and debounce
                        // passes a value on only after 500 ms with no further change. The view
                        // model therefore gets the starting text once and then each pause in
                        // typing, so the submit state lags typing by half a second. debounce runs
                        // on RxJava's computation scheduler by default, which is why observeOn
                        // moves delivery back to the main thread before the view model is called.
                        @Override
                        public void accept(CharSequence charSequence) throws Throwable {
                            // toString turns the editable text into a plain String snapshot before
                            // it reaches the view model.
                            DCAccountSetupHelpSheetFragment.this.viewModel.setEmail(charSequence.toString());
                        }
                    });
            // Adding each subscription to the composite lets onDestroy stop all of them with one
            // clear call.
            this.disposable.add(emailTextChangeDisposable);
            // First name
            Disposable firstNameTextChangeDisposable = RxTextView.textChanges(this.firstNameEditText)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence charSequence) throws Throwable {
                            // Same debounced flow as the email field, feeding the first name
                            // setter.
                            DCAccountSetupHelpSheetFragment.this.viewModel.setFirstName(charSequence.toString());
                        }
                    });
            this.disposable.add(firstNameTextChangeDisposable);
            // Last name
            Disposable lastNameTextChangeDisposable = RxTextView.textChanges(this.lastNameEditText)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence charSequence) throws Throwable {
                            // Same debounced flow as the email field, feeding the last name
                            // setter.
                            DCAccountSetupHelpSheetFragment.this.viewModel.setLastName(charSequence.toString());
                        }
                    });
            this.disposable.add(lastNameTextChangeDisposable);

            // Email edit focusChange
            Disposable emailEditFocusChange = RxView.focusChanges(this.emailEditText)
                    .distinctUntilChanged()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        // focusChanges also emits the current focus state on subscribe, and
                        // distinctUntilChanged drops repeated values. Only gaining focus repaints
                        // the fields; losing focus is ignored, because the field that gains focus
                        // next repaints all three. The context check is needed because
                        // changeEditTextsBackground loads drawables through it.
                        @Override
                        public void accept(Boolean focus) throws Throwable {
                            if (focus && (DCAccountSetupHelpSheetFragment.this.getContext() != null)) {
                                DCAccountSetupHelpSheetFragment
                                        .this
                                        .changeEditTextsBackground(
                                                DCAccountSetupHelpSheetFragment.this.emailEditText);
                            }
                        }
                    });
            this.disposable.add(emailEditFocusChange);
            // Last name edit focusChange
            Disposable lastNameEditFocusChange = RxView.focusChanges(this.lastNameEditText)
                    .distinctUntilChanged()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean focus) throws Throwable {
                            // Same focus handling as the email field, highlighting the last name
                            // field.
                            if (focus && (DCAccountSetupHelpSheetFragment.this.getContext() != null)) {
                                DCAccountSetupHelpSheetFragment
                                        .this
                                        .changeEditTextsBackground(
                                                DCAccountSetupHelpSheetFragment.this.lastNameEditText);
                            }
                        }
                    });
            this.disposable.add(lastNameEditFocusChange);
            // First name edit focusChange
            Disposable firstNameEditFocusChange = RxView.focusChanges(this.firstNameEditText)
                    .distinctUntilChanged()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean focus) throws Throwable {
                            // Same focus handling as the email field, highlighting the first name
                            // field.
                            if (focus && (DCAccountSetupHelpSheetFragment.this.getContext() != null)) {
                                DCAccountSetupHelpSheetFragment
                                        .this
                                        .changeEditTextsBackground(
                                                DCAccountSetupHelpSheetFragment.this.firstNameEditText);
                            }
                        }
                    });
            this.disposable.add(firstNameEditFocusChange);

            // Buttons
            this.submitCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is read from the fields here; the view model works with the values
                    // it got through the debounced setters.
                    DCAccountSetupHelpSheetFragment.this.viewModel.requestAccountSetupHelp();
                }
            });

            // Keyboard height change
            this.keyboardHeightHelper = new DCKeyboardHeightHelper(this.getActivity())
                    .init()
                    .setHeightListener(new DCKeyboardHeightHelper.DCKeyboardHeightHelperListener() {
                        // Each height reported by the helper is passed to
                        // notifyKeyboardHeightChanged; the listener is removed in onDestroy.
                        @Override
                        public void onHeightChanged(int height) {
                            DCAccountSetupHelpSheetFragment.this.notifyKeyboardHeightChanged(height);
                        }
                    });
        }
        // On later calls the same already-wired view is returned, and no subscriptions or
        // observers are added again.
        return this.rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the superclass creating a BottomSheetDialog; any other dialog type
        // would throw a ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                // The behaviour is set up only if the Material container with id
                // design_bottom_sheet is found; otherwise the sheet keeps its default state and
                // bottomSheetBehavior stays null.
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }

                DCAccountSetupHelpSheetFragment.this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                DCAccountSetupHelpSheetFragment.this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The same size_262 dimension is the base height that notifyKeyboardHeightChanged
                // adds the keyboard height to.
                DCAccountSetupHelpSheetFragment.this.bottomSheetBehavior.setPeekHeight(DCAccountSetupHelpSheetFragment.this.getResources().getDimensionPixelSize(R.dimen.size_262));
                // Remove default white background
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        return dialog;
    }

    /**
     * Recreate the disposable container if it was disposed
     */
    @Override
    public void onResume() {
        super.onResume();

        // onDestroy only clears the container and does not dispose it, so this branch replaces it
        // only when it is null or was disposed some other way.
        if ((this.disposable == null)
                || this.disposable.isDisposed()) {
            this.disposable = new CompositeDisposable();
        }
    }

    /**
     * Hide keyboard
     */
    @Override
    public void onStop() {
        super.onStop();

        // Hides the keyboard whenever the sheet stops, so it does not stay open over whatever is
        // shown next.
        this.dismissKeyboard();
    }

    /**
     * Destroy views
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root view is detached from its old container here because a view that still
        // has a parent cannot be added to another one when onCreateView returns it again.
        if ((this.rootView != null)
                && (this.rootView.getParent() != null)) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    /**
     * Disposable RX and release keyboard listener
     */
    @Override
    public void onDestroy() {
        // The cached root view is reused across view recreation, so its subscriptions and the
        // keyboard listener live until the fragment itself is destroyed.
        if (this.keyboardHeightHelper != null) {
            // Runs before super.onDestroy so that no keyboard callback reaches the fragment after
            // it is destroyed.
            this.keyboardHeightHelper.removeKeyboardHeightListener();
        }
        if ((this.disposable != null)
                && !this.disposable.isDisposed()) {
            // clear() disposes the subscriptions but keeps the container usable.
            this.disposable.clear();
        }
        // Called last, after the keyboard listener and the subscriptions have been released.
        super.onDestroy();
    }

    /**
     * Change EditTexts' background
     * @param focusedEditText CFEditText
     */
    private void changeEditTextsBackground(CFEditText focusedEditText) {
        // Needs a non-null context; each caller checks for one before calling. The two drawables
        // are loaded again on every focus gain.
        Drawable focusInDrawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.shape_text_focus_in_round_20);
        Drawable focusOutDrawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.shape_text_focus_out_round_20);
        for (CFEditText editText : this.editTexts) {
            // Compares references, which works because the list holds the same view objects that
            // the focus subscriptions pass in.
            if (editText == focusedEditText) {
                editText.setBackground(focusInDrawable);
            } else {
                editText.setBackground(focusOutDrawable);
            }
        }
    }

    /**
     * Dismiss keyboard
     */
    private void dismissKeyboard() {
        // Asks the input method to hide the keyboard for each field's window. The fields are null
        // only if onCreateView has not run yet, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if ((this.emailEditText != null)
                    && (this.firstNameEditText != null)
                    && (this.lastNameEditText != null)) {
                imm.hideSoftInputFromWindow(this.emailEditText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(this.firstNameEditText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(this.lastNameEditText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Grow the sheet by the keyboard height and keep it expanded
     * @param height int
     */
    private void notifyKeyboardHeightChanged(int height) {
        // Logs every reported height, including the ones ignored below.
        Log.d(TAG, "Keyboard height: " + String.valueOf(height));
        // Heights of 0 and above are applied and negative ones are ignored, so a height of 0
        // resets the sheet to its base size. For example, if size_262 is 700 px and the keyboard
        // is 900 px, newHeight is 1600 px.
        if ((this.bottomSheetBehavior != null)
                && (height > -1)) {
            int newHeight = this.getResources().getDimensionPixelSize(R.dimen.size_262) + height;
            // The root view and the peek height get the same value, so the peeking part covers all
            // of the content plus the space under the keyboard.
            this.rootView.getLayoutParams().height = newHeight;
            this.bottomSheetBehavior.setPeekHeight(newHeight);
            // Expands the sheet again so the new height takes effect even if the sheet had been
            // dragged out of the expanded state.
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
