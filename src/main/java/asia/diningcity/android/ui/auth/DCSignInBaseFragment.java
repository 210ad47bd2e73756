/*
 * Builds the sign-in form: an account field that switches between phone (with an area-code
 * spinner) and email, a password row shown once the account is known, a Next button, social
 * sign-in icons, and a terms checkbox with tappable document links. State flows one way from
 * DCSignInViewModel. Each UI-state emission repaints the whole form. The first emission that binds
 * without error raises the bind-data-finished flag, and its observer then runs initRx and
 * bindLiveData and lowers the flag again. Input flows back through debounced Rx text streams into
 * the view-model setters. Navigation events first copy the typed account into signUpRepository
 * through handOnAccount, then open the next screen. Rx subscriptions live in one
 * CompositeDisposable that is disposed on pause and rebuilt on resume.
 */
package asia.diningcity.android.ui.auth;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.DCUpdateAccountFragment;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.utilities.DCPermissions;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.auth.viewmodels.DCSignInUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCSignInViewModel;
import asia.diningcity.android.ui.auth.viewmodels.DCSignInViewModelFactory;

import app.enums.AppState;
import app.enums.AuthMethod;
import app.enums.LegalDocument;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Views are looked up once and kept in fields. The fragment reuses rootView across view
 * recreation, so the same widgets and their typed text return when the user comes back from a
 * replaced screen.
 */
public class DCSignInBaseFragment extends DCBaseFragment {
	protected View rootView;
	protected ImageView closeImageView;
	protected ImageView logoImageView;
	protected CFTextView titleTextView;

	protected LinearLayout phoneLayout;
	protected LinearLayout areaCodeLayout;
	protected Spinner areaCodeSpinner;
	protected CFTextView areaCodeTextView;
	protected CFEditText phoneEditText;
	protected CFTextView signInModeTextView;
	protected ImageView phoneDropDownImageView;

	protected LinearLayout passwordLayout;
	protected CFEditText passwordEditText;
	protected ImageView passwordEyeImageView;
	protected CFTextView forgotPasswordTextView;

	protected CardView nextCardView;
	protected CFTextView nextTextView;
	protected LottieAnimationView nextAnimationView;

	protected LinearLayout orLayout;
	protected LinearLayout socialLayout;
	protected ImageView wechatImageView;
	protected ImageView facebookImageView;
	protected ImageView appleImageView;

	protected LinearLayout termsLayout;
	protected ImageView termsCheckImageView;
	protected CFTextView termsTextView;

	protected LottieAnimationView wechatAnimationView;
	protected LottieAnimationView facebookAnimationView;
	protected LottieAnimationView appleAnimationView;

	/**
	 * Terms and privacy documents from the latest UI state. The link spans read it, so while it is
	 * null those links do nothing.
	 */
	protected DCTermsConditionsResponseModel.DCTermsConditionsModel termsData;
	/**
	 * Holds the text and focus subscriptions made in initRx. It is replaced whenever it is found
	 * disposed, because a disposed CompositeDisposable disposes anything added to it straight
	 * away.
	 */
	protected CompositeDisposable disposable = new CompositeDisposable();

	/**
	 * False until the first UI state is bound. Each path that leaves this screen clears it, so the
	 * next UI-state emission wires listeners and observers again.
	 */
	protected Boolean isRefreshed = false;
	/**
	 * Set in onPause so onResume re-runs initRx after the subscriptions were disposed. On the very
	 * first resume it is false, because initRx then runs from the bind-data-finished observer
	 * instead.
	 */
	protected Boolean needReinitializedRx = false;
	protected Boolean isPasswordShown = false;

	/**
	 * Given to the view-model factory in onCreateView. handOnAccount also reads the WeChat user
	 * info from it.
	 */
	protected DCAuthRepository repository;
	// The sign-up repository the login screen hands in; the verify and reset-password screens use it.
	public SignUpRepository signUpRepository;
	protected DCSignInViewModel viewModel;

	// The sign-in method and input check that the shared focus and step handlers read.
	public AuthMethod loginType;
	public boolean isInputValid;

	/**
	 * Current account kind taken from the UI state, defaulting to mobile. It decides which setter
	 * receives the account text and what handOnAccount stores.
	 */
	protected DCSignInAccountType signInAccountType;
	protected DCSignInAccountType socialSignInType = null;
	/**
	 * Country code without the plus sign, as given by the UI state. bindAreaCodes preselects the
	 * spinner row whose code equals it.
	 */
	protected String areaCode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// rootView is detached, not dropped, in onDestroyView, so a second onCreateView skips
		// inflation and lookup and returns the same view tree.
		if (rootView == null) {
			// fragment_signin holds the views its binding class names; this screen's views are in their own layout.
			rootView = inflater.inflate(R.layout.fragment_signin_form, container, false);
			closeImageView = rootView.findViewById(R.id.closeImageView);
			logoImageView = rootView.findViewById(R.id.logoImageView);
			titleTextView = rootView.findViewById(R.id.titleTextView);
			phoneLayout = rootView.findViewById(R.id.phoneLayout);
			areaCodeLayout = rootView.findViewById(R.id.areaCodeLayout);
			areaCodeSpinner = rootView.findViewById(R.id.areaCodeSpinner);
			areaCodeTextView = rootView.findViewById(R.id.areaCodeTextView);
			phoneEditText = rootView.findViewById(R.id.phoneEditText);
			signInModeTextView = rootView.findViewById(R.id.signInModeTextView);
			phoneDropDownImageView = rootView.findViewById(R.id.phoneDropDownImageView);

			passwordLayout = rootView.findViewById(R.id.passwordLayout);
			passwordEditText = rootView.findViewById(R.id.passwordEditText);
			passwordEyeImageView = rootView.findViewById(R.id.passwordEyeImageView);
			forgotPasswordTextView = rootView.findViewById(R.id.forgotPasswordTextView);

			nextCardView = rootView.findViewById(R.id.nextCardView);
			nextTextView = rootView.findViewById(R.id.nextTextView);
			nextAnimationView = rootView.findViewById(R.id.nextAnimationView);

			orLayout = rootView.findViewById(R.id.orLayout);
			socialLayout = rootView.findViewById(R.id.socialLayout);
			wechatImageView = rootView.findViewById(R.id.wechatImageView);
			facebookImageView = rootView.findViewById(R.id.facebookImageView);
			appleImageView = rootView.findViewById(R.id.appleImageView);

			termsLayout = rootView.findViewById(R.id.termsLayout);
			termsCheckImageView = rootView.findViewById(R.id.termsCheckImageView);
			termsTextView = rootView.findViewById(R.id.termsTextView);

			wechatAnimationView = rootView.findViewById(R.id.wechatAnimationView);
			facebookAnimationView = rootView.findViewById(R.id.facebookAnimationView);
			appleAnimationView = rootView.findViewById(R.id.appleAnimationView);

			// Keeps the keyboard hidden on entry and resizes the window when it opens, so the form
			// is not covered.
			if (getActivity() != null && getActivity().getWindow() != null) {
				getActivity().getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
								WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}

			// The sentence is a format string with the terms and privacy names filled in; each
			// name must appear in it for the span offsets below.
			String termsText = String.format(
					getString(R.string.auth_sign_in_terms),
					getString(R.string.terms_and_conditions),
					getString(R.string.privacy_policy)
			);
			Spannable txt = new SpannableString(termsText);
			int start1 = termsText.indexOf(getString(R.string.terms_and_conditions));
			// Splits the sentence into four spans: the lead-in text (type 2, toggles the
			// checkbox), the terms name (type 0), the text between (type 2) and the privacy name
			// (type 1). For "Agree to Terms and Privacy", start1 = 9, end1 = 14, start2 = 19 and
			// end2 = 26. indexOf finds the first occurrence of each name.
			txt.setSpan(new DCClickableSpan(2), 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			int end1 = start1 + getString(R.string.terms_and_conditions).length();
			txt.setSpan(new DCClickableSpan(0), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			int start2 = termsText.indexOf(getString(R.string.privacy_policy));
			txt.setSpan(new DCClickableSpan(2), end1, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			int end2 = start2 + getString(R.string.privacy_policy).length();
			txt.setSpan(new DCClickableSpan(1), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// LinkMovementMethod is what routes taps on the TextView to the ClickableSpans;
			// without it the spans draw but never fire.
			termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
			termsTextView.setText(txt);

			// Hides the whole container that holds the Apple icon, not only the icon.
			if (appleImageView.getParent() != null) {
				ViewGroup parent = (ViewGroup) appleImageView.getParent();
				parent.setVisibility(View.GONE);
			}
		}

		// A new factory is built on every call, but ViewModelProvider returns the view model
		// already scoped to this fragment, so state survives view recreation.
		DCSignInViewModelFactory viewModelFactory = new DCSignInViewModelFactory(repository);
		viewModel = new ViewModelProvider(this, viewModelFactory).get(DCSignInViewModel.class);

		// Bound to the view lifecycle, so the observer is removed with the view and re-added on
		// the next onCreateView without stacking.
		viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCSignInUiState>() {
			@Override
			public void onChanged(DCSignInUiState uiState) {
				if (uiState == null) {
					return;
				}

				try {
					signInAccountType = uiState.getSignInType();
					// A state with no sign-in type is treated as mobile.
					if (signInAccountType == null) {
						signInAccountType = DCSignInAccountType.mobile;
					}

					areaCode = uiState.getAreaCode();
					areaCodeTextView.setText("+" + uiState.getAreaCode());

					// Email mode hides the area-code box, so the edit text gets an 18-size left
					// margin instead; mobile mode sets the margin back to zero.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) phoneEditText.getLayoutParams();
					switch (signInAccountType) {
						case mobile:
							signInModeTextView.setText(R.string.auth_use_email);
							areaCodeLayout.setVisibility(View.VISIBLE);
							phoneEditText.setHint(R.string.edit_phone_number_enter_phone_number);
							phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
							params.leftMargin = 0;
							break;
						case email:
							signInModeTextView.setText(R.string.auth_use_mobile);
							areaCodeLayout.setVisibility(View.GONE);
							phoneEditText.setHint(R.string.edit_email_hint);
							phoneEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
							params.leftMargin = getResources().getDimensionPixelSize(R.dimen.size_18);
							break;
						default:
							break;
					}
					phoneEditText.setLayoutParams(params);

					// These branches apply only to mobile and email. In other modes the account
					// and password rows keep whatever look they had.
					if (signInAccountType == DCSignInAccountType.mobile || signInAccountType == DCSignInAccountType.email) {
						// A known account locks the account row at half alpha and shows the
						// drop-down arrow, which unlocks it again. It also shows the password row
						// and the forgot-password link.
						if (uiState.getExisted()) {
							Drawable backgroundPhone = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_disabled_round_20);
							phoneLayout.setBackground(backgroundPhone);
							signInModeTextView.setVisibility(View.GONE);
							areaCodeLayout.setAlpha(0.5f);
							areaCodeLayout.setClickable(false);
							phoneEditText.setAlpha(0.5f);
							phoneEditText.setEnabled(false);
							phoneDropDownImageView.setVisibility(View.VISIBLE);

							Drawable backgroundPassword = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20);
							passwordLayout.setBackground(backgroundPassword);
							passwordLayout.setVisibility(View.VISIBLE);
							passwordLayout.setAlpha(1f);
							passwordLayout.setEnabled(true);

							// While a request runs, the password row is also greyed out and
							// disabled.
							if (uiState.getProcessing()) {
								Drawable backgroundPasswordProcessing = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_disabled_round_20);
								passwordLayout.setBackground(backgroundPasswordProcessing);
								passwordLayout.setAlpha(0.5f);
								passwordLayout.setEnabled(false);
							}
							forgotPasswordTextView.setVisibility(View.VISIBLE);
						} else {
							// Unknown account: the account row is editable and the password row is
							// hidden. While processing, the row stays fully opaque but is locked
							// and drawn with the focus-out shape.
							Drawable backgroundPhone = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20);
							phoneLayout.setBackground(backgroundPhone);
							signInModeTextView.setVisibility(View.VISIBLE);
							areaCodeLayout.setAlpha(1f);
							areaCodeLayout.setClickable(true);
							phoneEditText.setAlpha(1f);
							phoneEditText.setEnabled(true);
							phoneDropDownImageView.setVisibility(View.GONE);
							passwordLayout.setVisibility(View.GONE);

							if (uiState.getProcessing()) {
								Drawable backgroundPhoneProcessing = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20);
								phoneLayout.setBackground(backgroundPhoneProcessing);
								signInModeTextView.setVisibility(View.VISIBLE);
								areaCodeLayout.setAlpha(1f);
								areaCodeLayout.setClickable(false);
								phoneEditText.setAlpha(1f);
								phoneEditText.setEnabled(false);
								phoneDropDownImageView.setVisibility(View.GONE);
							}
							forgotPasswordTextView.setVisibility(View.GONE);
						}
					}

					// The checkbox icon and tint follow the checked flag. A null flag counts as
					// unchecked.
					if (uiState.getChecked() != null && uiState.getChecked()) {
						termsCheckImageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_checkbox_selected));
						termsCheckImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorRedDark)));
					} else {
						termsCheckImageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_checkbox_blank));
						termsCheckImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorTitle)));
					}

					// Processing swaps the Next label for the animation and blocks repeat taps on
					// the card.
					if (uiState.getProcessing() != null && uiState.getProcessing()) {
						nextAnimationView.setVisibility(View.VISIBLE);
						nextTextView.setVisibility(View.GONE);
						nextCardView.setClickable(false);
					} else {
						nextAnimationView.setVisibility(View.GONE);
						nextTextView.setVisibility(View.VISIBLE);
						nextCardView.setClickable(true);
					}

					// Each social icon is swapped for its own animation while that provider's
					// sign-in runs.
					if (uiState.getWeChatSignInProcessing() != null && uiState.getWeChatSignInProcessing()) {
						wechatImageView.setVisibility(View.GONE);
						wechatAnimationView.setVisibility(View.VISIBLE);
					} else {
						wechatImageView.setVisibility(View.VISIBLE);
						wechatAnimationView.setVisibility(View.GONE);
					}

					if (uiState.getFacebookSignInProcessing() != null && uiState.getFacebookSignInProcessing()) {
						facebookImageView.setVisibility(View.GONE);
						facebookAnimationView.setVisibility(View.VISIBLE);
					} else {
						facebookImageView.setVisibility(View.VISIBLE);
						facebookAnimationView.setVisibility(View.GONE);
					}

					termsData = uiState.getTerms();

					// Only the first successfully bound state after isRefreshed was cleared raises
					// the flag, so listeners are wired once per visit, not on every emission.
					if (!isRefreshed) {
						isRefreshed = true;
						viewModel.setBindDataFinished(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		viewModel.getBindDataFinishedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean finished) {
				// After wiring, the flag is lowered. Because LiveData replays its latest value to
				// a new observer, the replay after view recreation is then false and does not wire
				// twice.
				if (finished) {
					initRx();
					bindLiveData();
					viewModel.setBindDataFinished(false);
				}
			}
		});

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Records a screen view for analytics on every resume.
		DCMatomoRepository.getRepository().trackScreen("DCSignInFragment", DCEventNameType.screenLoginOrSignUp.id());
		DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenLoginOrSignUp.id());

		// A disposable disposed in onPause is replaced before initRx adds to it.
		if (disposable == null || disposable.isDisposed()) {
			disposable = new CompositeDisposable();
		}
		setStatusBarColor2(R.color.colorBackground, false, true);
		// Re-subscribes the streams that onPause disposed. Click listeners set earlier stay
		// attached.
		if (needReinitializedRx) {
			initRx();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		needReinitializedRx = true;
		if (disposable != null && !disposable.isDisposed()) {
			// Disposing stops the text and focus streams while the screen is hidden.
			disposable.dispose();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching lets the cached rootView be attached to a new container when onCreateView
		// returns it again; a view cannot have two parents.
		if (rootView != null && rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// One check over all grant results decides between the granted and denied paths.
		if (DCUtils.isGrantedResult(grantResults)) {
			onPermissionGranted(requestCode);
		} else {
			onPermissionDenied(requestCode);
		}
	}

	@Override
	protected void onPermissionGranted(int requestCode) {
		super.onPermissionGranted(requestCode);
		// 3: storage permission requested before Facebook sign-in
		if (requestCode == 3) {
			// The Facebook sign-in is posted to the main looper 500 ms later instead of being
			// started inside the permission callback.
			Handler handler = new Handler(Looper.getMainLooper());
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					viewModel.signInWithFacebook();
				}
			};
			handler.postDelayed(runnable, 500);
		}
	}

	@Override
	protected void onPermissionDenied(int requestCode) {
		if (getContext() != null) {
			// The toast is shown before the base class handles the denial.
			Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_LONG).show();
		}
		super.onPermissionDenied(requestCode);
	}

	/**
	 * Wires every click listener and Rx stream. Click listeners are simply replaced on a second
	 * call. The Rx subscriptions are added to disposable, so a second call after onPause starts a
	 * fresh set.
	 */
	protected void initRx() {
		if (disposable == null || disposable.isDisposed()) {
			disposable = new CompositeDisposable();
		}

		// A tap on the background closes the keyboard and clears both fields' focus. After 200 ms
		// it brings back the social and "or" rows that the focus stream hid.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard(rootView);
				phoneEditText.clearFocus();
				passwordEditText.clearFocus();

				// A Handler with no looper argument uses the current thread's looper, which is the
				// main thread here.
				Handler handler = new Handler();
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						socialLayout.setVisibility(View.VISIBLE);
						orLayout.setVisibility(View.VISIBLE);
					}
				};
				handler.postDelayed(runnable, 200);
			}
		});

		areaCodeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The area-code box forwards its taps to the spinner, so the spinner's picker
				// opens.
				areaCodeSpinner.performClick();
			}
		});

		signInModeTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The account text is cleared before the mode flips, so a phone number is not left
				// in email mode or the other way round.
				phoneEditText.getText().clear();
				viewModel.toggleSignInType();
			}
		});

		phoneDropDownImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Undoes the known-account lock that the UI-state observer applies, and tells the
				// view model the account is no longer known, so the user can type a different one.
				Drawable backgroundPhone = AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20);
				phoneLayout.setBackground(backgroundPhone);
				signInModeTextView.setVisibility(View.VISIBLE);
				areaCodeLayout.setAlpha(1f);
				areaCodeLayout.setClickable(true);
				phoneEditText.setAlpha(1f);
				phoneEditText.setEnabled(true);
				phoneDropDownImageView.setVisibility(View.GONE);
				forgotPasswordTextView.setVisibility(View.GONE);
				viewModel.setExisted(false);
				passwordLayout.setVisibility(View.GONE);
				phoneEditText.requestFocus();
			}
		});

		termsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.toggleChecked();
			}
		});

		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});

		passwordEyeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// HideReturnsTransformationMethod shows the plain text;
				// PasswordTransformationMethod masks it again.
				isPasswordShown = !isPasswordShown;
				if (isPasswordShown) {
					passwordEyeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_eye_selected));
					passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					passwordEyeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_eye_closed));
					passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});

		forgotPasswordTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears isRefreshed so coming back re-binds, and clears the warning so an old
				// message does not show again. It copies the account into signUpRepository before
				// the reset screen reads it.
				isRefreshed = false;
				viewModel.setWarningMessageLiveData(null);
				handOnAccount();
				DCResetPasswordFragment resetPasswordFragment = new DCResetPasswordFragment();
				resetPasswordFragment.repository = signUpRepository;
				replaceFragment(resetPasswordFragment, true);
			}
		});

		// Each change waits for 300 ms without typing and skips repeats of the same string. It
		// then goes to setEmail or setPhone by the current mode; in any other mode the text is
		// dropped. textChanges also emits the current text when subscribed, so the text is sent
		// again after each resume.
		Disposable phoneDisposable = RxTextView.textChanges(phoneEditText)
				.debounce(300, TimeUnit.MILLISECONDS)
				.map(new Function<CharSequence, String>() {
					@Override
					public String apply(CharSequence charSequence) throws Throwable {
						return charSequence.toString();
					}
				}).distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Throwable {
						if (signInAccountType == DCSignInAccountType.email) {
							viewModel.setEmail(s);
						} else if (signInAccountType == DCSignInAccountType.mobile) {
							viewModel.setPhone(s);
						}
					}
				});
		disposable.add(phoneDisposable);

		// Same debounce and repeat filter for the password, which is always sent to setPassword.
		Disposable passwordDisposable = RxTextView.textChanges(passwordEditText)
				.debounce(300, TimeUnit.MILLISECONDS)
				.map(new Function<CharSequence, String>() {
					@Override
					public String apply(CharSequence charSequence) throws Throwable {
						return charSequence.toString();
					}
				})
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Throwable {
						viewModel.setPassword(s);
					}
				});
		disposable.add(passwordDisposable);

		// Whenever either field gains focus, the social and "or" rows are hidden to make room.
		// Losing focus does not show them again; only the background tap handler does.
		Observable filterPhone = RxView.focusChanges(phoneEditText).distinctUntilChanged();
		Observable filterPassword = RxView.focusChanges(passwordEditText).distinctUntilChanged();
		Disposable focusDisposable = Observable.merge(filterPhone, filterPassword)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Throwable {
						if (aBoolean) {
							socialLayout.setVisibility(View.GONE);
							orLayout.setVisibility(View.GONE);
						}
					}
				});
		disposable.add(focusDisposable);

		nextCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the background tap handler first, to close the keyboard, clear focus and
				// restore the social rows, then asks the view model for the next step.
				rootView.callOnClick();
				viewModel.doNextAction();
			}
		});

		wechatImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// WeChat sign-in goes through the user-agreement dialog first.
				showUserAgreementDialog(DCSignInAccountType.wechat);
			}
		});

		appleImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Observers for the remaining view-model LiveData, each tied to the view lifecycle. It is
	 * called from the bind-data-finished observer, so it runs again each time that flag is raised.
	 */
	protected void bindLiveData() {
		viewModel.getCanProcessLiveData().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, Boolean>>() {
			@Override
			public void onChanged(Pair<Boolean, Boolean> pair) {
				try {
					// first is input validity and second is processing. While processing, the
					// button stays opaque; otherwise it dims to 0.5 when the input is invalid. For
					// example, (false, false) gives 0.5 and (false, true) gives 1.
					boolean valid = pair.first;
					boolean processing = pair.second;
					if (processing) {
						nextCardView.setAlpha(1f);
					} else {
						nextCardView.setAlpha(valid ? 1f : 0.5f);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		viewModel.getWarningMessageLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
			@Override
			public void onChanged(String message) {
				// Null or empty messages are ignored; others are logged and shown as a snack bar.
				if (message != null && !message.isEmpty()) {
					Log.d(TAG, message);

					showSnackBar(0, message, getContext());
				}
			}
		});

		viewModel.getNavigateToScreenLiveData().observe(getViewLifecycleOwner(), new Observer<DCAuthBaseRepository.DCAuthScreenName>() {
			@Override
			public void onChanged(DCAuthBaseRepository.DCAuthScreenName authScreenName) {
				if (authScreenName == null) {
					return;
				}
				// Consumes the event. Setting it back to null stops the replayed value from
				// navigating again when the observer is re-attached, and clearing isRefreshed
				// makes the form rebind on return.
				isRefreshed = false;
				viewModel.setNavigateToScreenLiveData(null);
				viewModel.setNeedFacebookPermissionLiveData(false);
				// Records this screen as the last one, under the same tag handOnAccount stores.
				viewModel.setLastScreeName(TAG);

				switch (authScreenName) {
					case home:
						// Reaching home with a deep link still pending (parked in AppState by the
						// router) clears the flag the router reads, so the screen resuming replays it.
						if (AppState.deepLink != null) {
							AppState.pendingFlag = false;
						}
						// Home ends the sign-in flow by finishing the hosting activity.
						if (getActivity() != null) {
							getActivity().finish();
						}
						break;
					case verifyAccount:
						// The verify screen reads the account from signUpRepository, so it is
						// filled in before the screen is built.
						handOnAccount();
						DCVerifyAccountFragment verifyAccountFragment = new DCVerifyAccountFragment();
						verifyAccountFragment.accountRepository = signUpRepository;
						replaceFragment(verifyAccountFragment, true);
						break;
					case updateAccount:
						// This branch does not call handOnAccount. The update screen gets the auth
						// repository through getInstance and the sign-up repository through its
						// field.
						DCUpdateAccountFragment updateAccountFragment = DCUpdateAccountFragment.getInstance(repository);
						updateAccountFragment.accountRepository = signUpRepository;
						replaceFragment(updateAccountFragment, "DCUpdateAccountFragment", true);
						break;
					case forgotPassword:
						handOnAccount();
						DCResetPasswordFragment resetPasswordFragment = new DCResetPasswordFragment();
				resetPasswordFragment.repository = signUpRepository;
						replaceFragment(resetPasswordFragment, true);
						break;
					default:
						break;
				}
			}
		});

		viewModel.getNeedWechatLoginLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean needLogin) {
				// A true value starts the WeChat sign-in straight away, without the agreement
				// dialog.
				if (needLogin) {
					Log.d(TAG, "viewModel.getNeedWechatLoginLiveData() - start sign-in with wechat");
					viewModel.signInWithWechat();
				}
			}
		});

		viewModel.getCountryCodesLiveData().observe(getViewLifecycleOwner(), new Observer<List<DCCountryCodeModel>>() {
			@Override
			public void onChanged(List<DCCountryCodeModel> areaCodes) {
				// Each new list rebuilds the spinner adapter.
				bindAreaCodes(areaCodes);
			}
		});
	}

	/** The verify and reset-password screens read the account typed here (and the WeChat user) from the sign-up repository. */
	private void handOnAccount() {
		// Maps the mode to a login method: wechat and email map to themselves, and every other
		// mode maps to mobile. The trimmed account text goes into mobile or email to match the
		// mode, and the other field is set to null. In wechat mode both are null. It dereferences
		// signUpRepository and repository, so both are set before any path calls it.
		signUpRepository.fragmentTag = TAG;
		signUpRepository.loginState.loginMethod = signInAccountType == DCSignInAccountType.wechat ? AuthMethod.wechat
				: signInAccountType == DCSignInAccountType.email ? AuthMethod.email : AuthMethod.mobile;
		signUpRepository.loginState.countryCode = areaCode;
		String account = phoneEditText.getText().toString().trim();
		signUpRepository.loginState.mobile = signInAccountType == DCSignInAccountType.mobile ? account : null;
		signUpRepository.loginState.email = signInAccountType == DCSignInAccountType.email ? account : null;
		signUpRepository.weixinUserInfo = repository.getWeiXinUserInfo();
	}

	/**
	 * Cancel only closes the dialog. Agree stores acceptance and then starts the sign-in for the
	 * given type. A null type, or a type other than wechat or facebook, just closes it.
	 */
	protected void showUserAgreementDialog(DCSignInAccountType socialSignInType) {
		Dialog dialog = new Dialog(getContext());
		dialog.setContentView(R.layout.view_user_aggreement_alert);

		LinearLayout alertLayout = dialog.findViewById(R.id.alertLayout);
		Resources resources = getResources();
		int screenWidth = resources.getDisplayMetrics().widthPixels;
		int alertDefaultWidth = resources.getDimensionPixelSize(R.dimen.size_460);
		// Width is three quarters of the screen, capped at the size_460 dimension. The integer
		// division runs first, so a 1081 px screen gives 1081 / 4 = 270, then 270 * 3 = 810 px,
		// unless the cap is smaller.
		alertLayout.getLayoutParams().width = Math.min(screenWidth / 4 * 3, alertDefaultWidth);

		TextView agreementHelpTextView = dialog.findViewById(R.id.agreementHelpTextView);
		String helpText = String.format(
				getString(R.string.user_agreement_help),
				getString(R.string.terms_and_conditions),
				getString(R.string.privacy_policy));
		// The same four-span split as the terms sentence on the form. These spans carry the
		// dialog, so a tap on one closes it first.
		Spannable txt = new SpannableString(helpText);
		int start1 = helpText.indexOf(getString(R.string.terms_and_conditions));
		txt.setSpan(new DCClickableSpan(2, dialog), 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int end1 = start1 + getString(R.string.terms_and_conditions).length();
		txt.setSpan(new DCClickableSpan(0, dialog), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int start2 = helpText.indexOf(getString(R.string.privacy_policy));
		txt.setSpan(new DCClickableSpan(2, dialog), end1, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int end2 = start2 + getString(R.string.privacy_policy).length();
		txt.setSpan(new DCClickableSpan(1, dialog), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		agreementHelpTextView.setMovementMethod(LinkMovementMethod.getInstance());
		agreementHelpTextView.setText(txt);

		TextView cancelTextView = dialog.findViewById(R.id.cancelButtonTextView);
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		TextView agreeTextView = dialog.findViewById(R.id.agreeButtonTextView);
		agreeTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DCPreferencesUtils.setUserAgreementAccepted(getContext(), true);
				dialog.dismiss();

				if (socialSignInType == null) {
					return;
				}

				switch (socialSignInType) {
					case wechat:
						viewModel.signInWithWechat();
						break;
					case facebook:
						// On Android 10 (Q) and lower, storage permission is requested first with
						// code 3, and onPermissionGranted then starts the Facebook sign-in. Newer
						// versions start it directly.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
							requestPermission(DCPermissions.PERMISSION_STORAGE, 3);
						} else {
							viewModel.signInWithFacebook();
						}
						break;
					default:
						break;
				}
			}
		});

		// Back presses and taps outside do not close the dialog; only its buttons or links do.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Type 0 opens the terms, type 1 opens privacy, and any other type toggles the checkbox
	 * through termsLayout's listener. Types 0 and 1 draw underlined in red. Others draw in the
	 * title color without an underline, so the plain text looks unlinked but stays tappable.
	 */
	private class DCClickableSpan extends ClickableSpan {
		Dialog dialog;
		int spanType = 0;

		public DCClickableSpan(int type) {
			init(type, null);
		}

		public DCClickableSpan(int type, Dialog dialog) {
			init(type, dialog);
		}

		private void init(int type, Dialog dialog) {
			spanType = type;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View widget) {
			// The dialog, if any, is closed before opening a document or toggling the checkbox.
			if (dialog != null) {
				dialog.dismiss();
			}

			switch (spanType) {
				case 0:
					showTermsOfConditions();
					break;
				case 1:
					showPrivacyPolicy();
					break;
				default:
					// callOnClick runs termsLayout's listener, which initRx sets to toggle the
					// checked flag.
					termsLayout.callOnClick();
			}
		}

		@Override
		public void updateDrawState(@NonNull TextPaint ds) {
			super.updateDrawState(ds);
			if (spanType < 2) {
				ds.setColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
				ds.setUnderlineText(true);
			} else {
				ds.setColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
				ds.setUnderlineText(false);
			}
		}
	}

	/**
	 * Does nothing until the UI state has supplied terms data with a privacy document. It opens
	 * the document in the shared legal-document fragment and clears isRefreshed, so the form
	 * rebinds on return.
	 */
	private void showPrivacyPolicy() {
		try {
			if (termsData == null || termsData.getPrivacyPolicy() == null) {
				return;
			}

			DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.newInstance(
					termsData.getPrivacyPolicy(),
					LegalDocument.privacyPolicy,
					new DCPrivacyPolicyFragment.DismissCallback() {
						@Override
						public void onDismiss() {
						}
					});
			replaceFragment(fragment, true);
			isRefreshed = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as showPrivacyPolicy for the terms-and-conditions document.
	 */
	private void showTermsOfConditions() {
		try {
			if (termsData == null || termsData.getTermsAndConditions() == null) {
				return;
			}

			DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.newInstance(
					termsData.getTermsAndConditions(),
					LegalDocument.termsConditions,
					new DCPrivacyPolicyFragment.DismissCallback() {
						@Override
						public void onDismiss() {
						}
					});
			replaceFragment(fragment, true);
			isRefreshed = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used as the log tag, as the fragment tag handed to signUpRepository and as the last screen
	 * name.
	 */
	private final String TAG = "DCSignInFragment";

	/**
	 * Fills the spinner with country names and preselects the row whose country code equals
	 * areaCode. If several rows match, the last one wins; with no match, no selection is set here.
	 * A null list is ignored.
	 */
	private void bindAreaCodes(List<DCCountryCodeModel> areaCodes) {
		if (areaCodes == null) return;

		List<String> countryRegionCodes = new ArrayList<>();
		int selectedIndex = -1;
		for (int i = 0; i < areaCodes.size(); i++) {
			countryRegionCodes.add(areaCodes.get(i).getName());

			if (areaCode != null && areaCode.equals(areaCodes.get(i).getCountryCode())) {
				selectedIndex = i;
			}
		}

		ArrayAdapter<String> areaCodeAdapter = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1,
				countryRegionCodes);
		areaCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		areaCodeSpinner.setAdapter(areaCodeAdapter);
		areaCodeSpinner.setPrompt(getString(R.string.country_region_code));

		areaCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Shows the selected code with a plus in the box and passes it without the plus to
				// the view model.
				areaCodeTextView.setText("+" + areaCodes.get(position).getCountryCode());
				viewModel.setAreaCode(areaCodes.get(position).getCountryCode());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		if (selectedIndex > -1) {
			areaCodeSpinner.setSelection(selectedIndex);
		}
	}
}
