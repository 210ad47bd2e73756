/*
 * Lets the user type and confirm a new password, then hands the values to the view model, which
 * validates them and decides where to navigate. Debounced text streams push each field into the
 * view model, and the UI state it publishes back controls the Next button: faded, enabled, or
 * showing a progress animation. Input bindings are set up only after setBindDataFinished(true),
 * which the first UI state or onResume sends. They are cleared in onPause and built again on the
 * next signal. Warning text and navigation observers are added once per fragment. Navigation
 * either opens email setup or pops back to the sign-in screen.
 */
package asia.diningcity.android.views.auth;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.auth.DCEditEmailFragment;
import asia.diningcity.android.global.DCEditEmailRequestType;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.auth.viewmodels.DCSetupPasswordUiState;
import asia.diningcity.android.views.auth.viewmodels.DCSetupPasswordViewModel;
import asia.diningcity.android.views.auth.viewmodels.DCSetupPasswordViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DCSetupPasswordFragment extends DCBaseFragment {
    public static final String TAG = "DCSetupPasswordFragment";

    private View rootView;
    private DCSetupPasswordViewModel viewModel;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Same role as in the reset screen. It is also checked in onResume, so a resume after a pause
     * can send the bind signal even when no new UI state arrives.
     */
    private Boolean isRefreshed = false;
    private DCAuthRepository repository;

    private Toolbar toolbar;

    private LinearLayout passwordLayout;
    private CFEditText passwordEditText;
    private ImageView passwordEyeImageView;
    private LinearLayout confirmLayout;
    private CFEditText confirmEditText;
    private ImageView confirmEyeImageView;
    private CFTextView warningTextView;
    private CardView nextCardView;
    private CFTextView nextTextView;
    private LottieAnimationView nextAnimationView;

    /**
     * Visibility toggles for the two fields. They live on the fragment, so they keep their values
     * when the cached view is reused.
     */
    private Boolean isPasswordShown = false;
    private Boolean isConfirmShown = false;

    /**
     * Callers create the fragment through this method so repository is set before onCreateView
     * gives it to the view model factory and to DCEditEmailFragment.
     */
    public static DCSetupPasswordFragment getInstance(DCAuthRepository repository) {
        DCSetupPasswordFragment fragment = new DCSetupPasswordFragment();
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout and view references are built only on the first call. Later calls reuse
        // rootView, detached in onDestroyView.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_setup_password, container, false);

            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            ((DCLoginActivity) getActivity()).setSupportActionBar(toolbar);
            ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popFragment();
                }
            });
            toolbar.setTitle("");

            passwordLayout = rootView.findViewById(R.id.passwordLayout);
            passwordEditText = rootView.findViewById(R.id.passwordEditText);
            passwordEyeImageView = rootView.findViewById(R.id.passwordEyeImageView);
            confirmLayout = rootView.findViewById(R.id.confirmLayout);
            confirmEditText = rootView.findViewById(R.id.confirmEditText);
            confirmEyeImageView = rootView.findViewById(R.id.confirmEyeImageView);
            warningTextView = rootView.findViewById(R.id.warningTextView);
            nextCardView = rootView.findViewById(R.id.nextCardView);
            nextTextView = rootView.findViewById(R.id.nextTextView);
            nextAnimationView = rootView.findViewById(R.id.nextAnimationView);

            this.viewModel = new ViewModelProvider(this, new DCSetupPasswordViewModelFactory(this.repository)).get(DCSetupPasswordViewModel.class);
        }
            // Unlike the view setup above, these two observers are added on every onCreateView.
            // They use the view lifecycle owner, so the observers from a destroyed view are
            // removed and do not pile up.
            this.viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCSetupPasswordUiState>() {
                @Override
                public void onChanged(DCSetupPasswordUiState dcSetupPasswordUiState) {
                    if(dcSetupPasswordUiState == null){
                        return;
                    }

                    // getProcessing is a boxed Boolean, so it is null-checked before unboxing.
                    // While processing, the button stays fully opaque but ignores taps, and the
                    // animation replaces the label.
                    if(dcSetupPasswordUiState.getProcessing() != null && dcSetupPasswordUiState.getProcessing()){
                        nextCardView.setAlpha(1f);
                        nextCardView.setClickable(false);

                        nextTextView.setVisibility(View.GONE);
                        nextAnimationView.setVisibility(View.VISIBLE);
                    }
                    else if(dcSetupPasswordUiState.getPassword() != null && !dcSetupPasswordUiState.getPassword().isEmpty() &&
                            dcSetupPasswordUiState.getConfirmPassword() != null && !dcSetupPasswordUiState.getConfirmPassword().isEmpty()){

                        // Both fields hold at least one character after debouncing. For example,
                        // "abc" and "" falls through to the disabled branch, while "abc" and "x"
                        // enables the button. Whether the two match is left to the view model.
                        nextCardView.setAlpha(1f);
                        nextCardView.setClickable(true);

                        nextTextView.setVisibility(View.VISIBLE);
                        nextAnimationView.setVisibility(View.GONE);
                    }
                    else{
                        // The disabled state also hides any old warning, so clearing a field
                        // removes an earlier error message.
                        nextCardView.setAlpha(0.5f);
                        nextCardView.setClickable(false);

                        nextTextView.setVisibility(View.VISIBLE);
                        nextAnimationView.setVisibility(View.GONE);
                        warningTextView.setVisibility(View.GONE);
                    }

                    // Sends the bind signal once after creation or after each pause, which starts
                    // initRx and bindLiveData.
                    if(!isRefreshed){
                        isRefreshed = true;
                        viewModel.setBindDataFinished(true);
                    }
                }
            });
            // Registered against the view lifecycle, so a reused rootView gets a fresh observer
            // each time its view is created.
            this.viewModel.getBindDataFinishedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Rx bindings are set up only after a UI state has been applied, and again on
                    // every emission of true. The warning and navigation observers are added once.
                    if(aBoolean != null && aBoolean){
                        initRx();
                        bindLiveData();
                    }
                }
            });

        // Returns the cached view, which may be reused from an earlier creation.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(this.disposable == null || this.disposable.isDisposed()){
            this.disposable = new CompositeDisposable();
        }

        // Covers a resume after pause when a UI state already exists. Without it, the Rx bindings
        // cleared in onPause would not come back until the view model published another UI state.
        if(!isRefreshed && viewModel.getUiStateLiveData().getValue() != null){
            isRefreshed = true;
            viewModel.setBindDataFinished(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // clear() disposes the subscriptions but keeps the container usable. Resetting isRefreshed
        // makes onResume, or the next UI state, call setBindDataFinished(true) again.
        if(this.disposable != null && !this.disposable.isDisposed()){
            isRefreshed = false;

            this.disposable.clear();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the keyboard whenever the screen stops, for example when the next fragment
        // replaces it or the app goes to the background.
        dismissKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the cached rootView lets a later onCreateView add it to a new container.
        if(this.rootView != null){
            if(this.rootView.getParent() != null){
                ((ViewGroup)rootView.getParent()).removeView(this.rootView);
            }
        }
    }

    private void initRx(){
        // initRx can run before onResume has checked the container, so it makes sure the
        // subscriptions below have a live container to join.
        if(this.disposable == null || this.disposable.isDisposed()){
            this.disposable = new CompositeDisposable();
        }

        // A tap on empty space hides the keyboard and removes focus from both fields. The focus
        // loss also triggers the focus-out backgrounds below.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard(rootView);

                passwordEditText.clearFocus();
                confirmEditText.clearFocus();
            }
        });

        passwordEyeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag. The first tap shows the password as plain text with the
                // selected eye icon, and the second masks it again with the closed eye icon.
                isPasswordShown = !isPasswordShown;
                if(isPasswordShown){
                    passwordEyeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(),
                            R.drawable.ic_eye_selected));
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    passwordEyeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(),
                            R.drawable.ic_eye_closed));
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        confirmEyeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirmShown = !isConfirmShown;
                if(isConfirmShown){
                    confirmEyeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(),
                            R.drawable.ic_eye_selected));
                    confirmEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    confirmEyeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(),
                            R.drawable.ic_eye_closed));
                    confirmEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // distinctUntilChanged keeps only real focus transitions, so the background drawable is
        // not reloaded for a repeated value. Focus gained uses the focus-in shape and focus lost
        // uses the focus-out shape.
        Disposable passwordFocusChange = RxView.focusChanges(passwordEditText)
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        Drawable background = aBoolean ? AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20) :
                                AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20);

                        passwordLayout.setBackground(background);
                    }
                });
        // Added to the container so onPause can end this subscription with clear().
        disposable.add(passwordFocusChange);

        Disposable confirmFocusChange = RxView.focusChanges(confirmEditText)
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        Drawable background = aBoolean ? AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20) :
                                AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20);

                        confirmLayout.setBackground(background);
                    }
                });
        disposable.add(confirmFocusChange);

        // debounce waits for 500 ms without a change before emitting, so typing "a", "ab", "abc"
        // quickly reaches the view model only as "abc". Debounce emits on a background scheduler,
        // and observeOn brings the value back to the main thread.
        Disposable passwordChanged = RxTextView.textChanges(passwordEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Throwable {
                        // The UI state built from this value decides whether the Next button
                        // becomes enabled.
                        viewModel.setPassword(charSequence.toString());
                    }
                });
        disposable.add(passwordChanged);

        Disposable confirmChanged = RxTextView.textChanges(confirmEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Throwable {
                        viewModel.setConfirmPassword(charSequence.toString());
                    }
                });
        disposable.add(confirmChanged);

        // An old warning is hidden and the keyboard dismissed before the view model starts the
        // next action. That action can move the UI state into processing and then post a warning
        // or a navigation target.
        nextCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningTextView.setVisibility(View.GONE);
                dismissKeyboard();
                viewModel.doNextAction();
            }
        });

    }

    private void bindLiveData(){
        // The navigation observer doubles as the flag that both observers are already registered.
        // Because they use the fragment as owner, repeated bind signals after a pause would
        // otherwise add duplicates.
        if(this.viewModel.getNavigateToScreenLiveData().hasObservers()){
            return;
        }

        // A non-empty message shows the warning. Null or an empty string hides it.
        this.viewModel.getWarningLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(s != null && !s.isEmpty()){
                    warningTextView.setVisibility(View.VISIBLE);
                    warningTextView.setText(s);
                }
                else{
                    warningTextView.setVisibility(View.GONE);
                }
            }
        });

        // A null screen name is ignored. Any value without a case below causes no navigation.
        this.viewModel.getNavigateToScreenLiveData().observe(this, new Observer<DCAuthBaseRepository.DCAuthScreenName>() {
            @Override
            public void onChanged(DCAuthBaseRepository.DCAuthScreenName dcAuthScreenName) {
                if(dcAuthScreenName == null){
                    return;
                }

                switch (dcAuthScreenName){
                    // Opens email setup, shares the same repository and marks the request as
                    // coming from password setup. The current screen is replaced with back-stack
                    // support.
                    case setupEmail: {
                        DCEditEmailFragment fragment = DCEditEmailFragment.newInstance(repository, DCEditEmailRequestType.setupPassword);
                        replaceFragment(fragment, true);
                    } break;
                    // Pops back to the sign-in screen by its name instead of creating a new one.
                    case signIn: {
                        popFragment("DCSignInFragment");
                    } break;
                }
            }
        });
    }

    /**
     * Hides the soft keyboard for both password fields. It returns without doing anything if the
     * view references are not set yet.
     */
    void dismissKeyboard() {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(
                        Activity.INPUT_METHOD_SERVICE
                );

        // Both fields are needed because either one may hold the keyboard. Flag 0 hides the
        // keyboard without any special conditions.
        if (inputMethodManager != null) {
            // Remove keyboard
            if(passwordEditText != null && confirmEditText != null){
                inputMethodManager.hideSoftInputFromWindow(
                        passwordEditText.getWindowToken(),
                        0
                );
                inputMethodManager.hideSoftInputFromWindow(
                        confirmEditText.getWindowToken(),
                        0
                );
            }
        }
    }
}
