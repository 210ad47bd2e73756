/*
 * Presents a bottom sheet form with last name, first name and email fields for requesting help
 * with account setup. Typed text is debounced and pushed into a view model built from the
 * repository given to getInstance. The view model's state LiveData drives the fragment: whether
 * the submit button is enabled, a loading animation, snackbar warnings, and dismissal on
 * completion. Focus changes highlight the active field. Keyboard height reports grow the sheet's
 * peek height, which replaces the window resizing that onCreateView turns off. Rx subscriptions
 * live in one CompositeDisposable that onStop clears.
 */
package asia.diningcity.android.views.auth;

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

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSnackBar;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.utilities.DCKeyboardHeightHelper;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.auth.viewmodels.DCAccountSetupHelpUiState;
import asia.diningcity.android.views.auth.viewmodels.DCAccountSetupHelpViewModel;
import asia.diningcity.android.views.auth.viewmodels.DCAccountSetupHelpViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DCAccountSetupHelpSheetFragment extends BottomSheetDialogFragment {

    private final String TAG = "DCAccountSetupHelpSheetFragment";

    /**
     * Holds every Rx subscription made in onCreateView. onStop clears it, and onResume replaces it
     * only if it has been disposed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private View rootView;

    /**
     * Null until the dialog is first shown; notifyKeyboardHeightChanged does nothing while it is
     * null.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private DCKeyboardHeightHelper keyboardHeightHelper;

    /**
     * Filled in onCreateView in last-name, first-name, email order. changeEditTextsBackground
     * walks this list to give one field the focused background and the others the unfocused one.
     */
    private List<CFEditText> editTexts = new ArrayList<>();

    private CFEditText firstNameEditText;
    private CFEditText lastNameEditText;
    private CFEditText emailEditText;

    private CardView submitCardView;
    private CFTextView submitTextView;
    private LottieAnimationView submitAnimationView;

    /**
     * Set only through getInstance, then handed to the view model factory in onCreateView.
     */
    private DCAuthRepository repository;
    private DCAccountSetupHelpViewModel viewModel;

    // ================================================
    // Override Functions
    // ================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // As with the cached view pattern, views, observers and subscriptions are set up only on
        // the first call; later calls return the same rootView.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_account_help_sheet, container, false);

            // Init views
            ImageView closeImageView = rootView.findViewById(R.id.closeImageView);

            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            lastNameEditText = rootView.findViewById(R.id.lastNameEditText);
            firstNameEditText = rootView.findViewById(R.id.firstNameEditText);
            emailEditText = rootView.findViewById(R.id.emailEditText);

            submitCardView = rootView.findViewById(R.id.submitCardView);
            submitTextView = rootView.findViewById(R.id.submitTextView);
            submitAnimationView = rootView.findViewById(R.id.submitAnimationView);

            editTexts.add(lastNameEditText);
            editTexts.add(firstNameEditText);
            editTexts.add(emailEditText);

            // Stops the activity window from resizing or panning for the keyboard; the sheet's
            // height is raised by notifyKeyboardHeightChanged instead.
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }

            // The provider is scoped to this fragment, so the same view model instance comes back
            // while the fragment lives; the factory is only used to create it the first time.
            viewModel = new ViewModelProvider(this, new DCAccountSetupHelpViewModelFactory(repository)).get(DCAccountSetupHelpViewModel.class);
            viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCAccountSetupHelpUiState>() {
                @Override
                public void onChanged(DCAccountSetupHelpUiState uiState) {

                    if (uiState == null) { return; }

                    // Submit is enabled only when all three values are non-null and non-empty. For
                    // example, a filled email and first name with an empty last name leaves it
                    // disabled at half opacity.
                    if (uiState.getEmail() != null && !uiState.getEmail().isEmpty()
                            && uiState.getFirstName() != null && !uiState.getFirstName().isEmpty()
                            && uiState.getLastName() != null && !uiState.getLastName().isEmpty()) {
                        submitCardView.setEnabled(true);
                        submitCardView.setAlpha(1f);
                    } else {
                        submitCardView.setEnabled(false);
                        submitCardView.setAlpha(0.5f);
                    }

                    // INVISIBLE rather than GONE keeps the label's space, so the button keeps its
                    // size while the animation shows.
                    if (uiState.getProcessing()) {
                        submitTextView.setVisibility(View.INVISIBLE);
                        submitAnimationView.setVisibility(View.VISIBLE);
                    } else {
                        submitTextView.setVisibility(View.VISIBLE);
                        submitAnimationView.setVisibility(View.INVISIBLE);
                    }
                }
            });

            viewModel.getWarningLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {

                    // A warning is dropped when it is null, when there is no context, or when the
                    // shared alert container is not set.
                    if (s == null || getContext() == null || DCShared.alertContainerLayout == null) { return; }

                    DCSnackBar snackBar = new DCSnackBar(getContext(), DCShared.alertContainerLayout, null, s, 0, null, null);
                    snackBar.show();
                }
            });

            viewModel.getCompletedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean completed) {

                    // Only a true value closes the sheet; null and false leave it open.
                    if (completed == null) { return; }

                    if (completed) {
                        dismiss();
                    }
                }
            });

            // Text changes are debounced by 500 ms, so fast typing sends only the text present
            // once input pauses. Debounce emits on RxJava's computation scheduler, so observeOn
            // moves delivery back to the main thread before the view model is updated.
            Disposable emailDisposable = RxTextView.textChanges(emailEditText).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) throws Throwable {
                    viewModel.setEmail(charSequence.toString());
                }
            });
            disposable.add(emailDisposable);

            // Same debounce path as the email field, feeding the first name.
            Disposable firstNameDisposable = RxTextView.textChanges(firstNameEditText).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) throws Throwable {
                    viewModel.setFirstName(charSequence.toString());
                }
            });
            disposable.add(firstNameDisposable);

            // Same debounce path again, feeding the last name.
            Disposable lastNameDisposable = RxTextView.textChanges(lastNameEditText).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) throws Throwable {
                    viewModel.setLastName(charSequence.toString());
                }
            });
            disposable.add(lastNameDisposable);

            // distinctUntilChanged skips repeated equal focus values. Only a gained focus triggers
            // the highlight, and the context check keeps changeEditTextsBackground from loading
            // drawables without a context.
            Disposable emailEditTextDisposable = RxView.focusChanges(emailEditText).distinctUntilChanged().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean focused) throws Throwable {
                    if (focused && getContext() != null) {
                        changeEditTextsBackground(emailEditText);
                    }
                }
            });
            disposable.add(emailEditTextDisposable);

            Disposable lastNameEditTextDisposable = RxView.focusChanges(lastNameEditText).distinctUntilChanged().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean focused) throws Throwable {
                    if (focused && getContext() != null) {
                        changeEditTextsBackground(lastNameEditText);
                    }
                }
            });
            disposable.add(lastNameEditTextDisposable);

            Disposable firstNameEditTextDisposable = RxView.focusChanges(firstNameEditText).distinctUntilChanged().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean focused) throws Throwable {
                    if (focused && getContext() != null) {
                        changeEditTextsBackground(firstNameEditText);
                    }
                }
            });
            disposable.add(firstNameEditTextDisposable);

            // Submitting goes through the view model; its processing, warning and completed values
            // come back through the observers above.
            submitCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.requestAccountSetupHelp();
                }
            });

            // Keyboard height reports are forwarded to notifyKeyboardHeightChanged; the listener
            // is removed in onDestroyView.
            keyboardHeightHelper = new DCKeyboardHeightHelper(getActivity()).init().setHeightListener(new DCKeyboardHeightHelper.DCKeyboardHeightHelperListener() {
                @Override
                public void onHeightChanged(int height) {
                    notifyKeyboardHeightChanged(height);
                }
            });
        }

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sheet setup waits for onShow because the design_bottom_sheet container is looked up on
        // the shown dialog and may be absent, in which case nothing is changed.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheet == null) { return; }

                // The sheet opens fully expanded, with its peek height set to the size_262
                // dimension. notifyKeyboardHeightChanged adds the keyboard height to this same
                // base.
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.size_262));

                // The container's own background is made transparent, so only the inflated
                // layout's background is drawn.
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // clear in onStop does not dispose the container, so this normally keeps the same instance
        // and only replaces one that has been disposed.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            // clear disposes every current subscription but leaves the container usable for later
            // additions.
            disposable.clear();
        }
        // Hiding the keyboard on stop keeps it from staying open after the sheet leaves the
        // screen.
        dismissKeyboard();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super so the helper stops calling
        // notifyKeyboardHeightChanged, which writes to rootView's layout params.
        keyboardHeightHelper.removeKeyboardHeightListener();
        super.onDestroyView();
        // Detaching lets the cached rootView be returned again by a later onCreateView.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    // ================================================
    // Self-defined Functions
    // ================================================

    public static DCAccountSetupHelpSheetFragment getInstance(DCAuthRepository repository) {
        // The repository is assigned straight to the field of the new instance rather than passed
        // through arguments.
        DCAccountSetupHelpSheetFragment fragment = new DCAccountSetupHelpSheetFragment();
        fragment.repository = repository;
        return fragment;
    }

    /**
     * Matches by reference: targetEditText gets the focus-in drawable and every other field in
     * editTexts gets the focus-out drawable. Both drawables are loaded again on each call.
     */
    private void changeEditTextsBackground(CFEditText targetEditText) {
        Drawable focusInBackground = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20);
        Drawable focusOutBackground = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20);

        for (CFEditText element: editTexts) {
            if (element == targetEditText) {
                element.setBackground(focusInBackground);
            } else {
                element.setBackground(focusOutBackground);
            }
        }
    }

    private void dismissKeyboard() {
        // Hides the keyboard for the window token of each of the three fields. It returns early if
        // the input service or any of the fields is missing.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null || emailEditText == null || firstNameEditText == null || lastNameEditText == null) { return; }

        inputMethodManager.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(firstNameEditText.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(lastNameEditText.getWindowToken(), 0);
    }

    private void notifyKeyboardHeightChanged(int height) {

        Log.d(TAG, "Keyboard height: " + String.valueOf(height));

        // Negative heights are ignored. With a keyboard height of 600 px and a size_262 value of
        // 700 px, the peek height becomes 1300 px. That value is set both on rootView's layout
        // height and on the sheet, which is then expanded again. A height of 0 restores the base
        // peek height.
        if (bottomSheetBehavior != null && height > -1) {
            int peekHeight = getResources().getDimensionPixelSize(R.dimen.size_262) + height;

            rootView.getLayoutParams().height = peekHeight;
            bottomSheetBehavior.setPeekHeight(peekHeight);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
