/*
 * Shows the signed-in member's phone number, email and preferred language so the user can confirm
 * them, change the language in place, open phone or email editing, confirm, or skip. When the view
 * is created, the stored member is loaded into DCShared.currentUser and the user info is fetched
 * through ApiClientRx; the result becomes myAccount, is copied into the auth repository, and
 * drives setInitialData to fill the rows. A language pick sends updateAccountRx, and on success
 * updateProfile merges the change into myAccount, saves it to preferences and redraws the rows.
 * Models posted to the view model's live data take the same updateProfile path. Every subscription
 * is added to one CompositeDisposable, which onStop clears.
 */
package asia.diningcity.android.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.AccountSetupStep;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCLocaleLanguageType;
import app.enums.AppLanguage;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.ui.auth.DCVerifyAccountFragment;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCPushUtil;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.viewmodels.DCUpdateAccountViewModel;
import asia.diningcity.android.fragments.auth.DCEditEmailFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class DCUpdateAccountFragment extends DCBaseFragment {
    /**
     * Assigned in onViewCreated before onLoadData runs, so every request method depends on the
     * view having been created first.
     */
    ApiClientRx apiClientRx;

    // Views
    View rootView;
    CFTextView skipButton;
    LinearLayout phoneLayout;
    CFTextView phoneNumberTextView;
    LinearLayout emailLayout;
    CFTextView emailTextView;
    LinearLayout languageLayout;
    Spinner languageSpinner;
    CFTextView languageTextView;
    /**
     * Built from languageTypes in the same order, so spinner position i always stands for
     * languageTypes[i].
     */
    DCLanguageSpinnerAdapter<DCLocaleLanguageType> adapter;
    LinearLayout allCorrectButtonLayout;

    // Data
    DCLocaleLanguageType currentLanguageType = DCLocaleLanguageType.getTypes()[0];
    DCLocaleLanguageType[] languageTypes = DCLocaleLanguageType.getTypes();
    /**
     * Stays null until getUserInformation's onNext; while it is null, updateProfile changes and
     * saves nothing and setInitialData returns at once.
     */
    DCMemberModel myAccount;

    // Repo
    DCAuthRepository repository;
    // The sign-up repository the verify screen hands in; the verify screen opened from here uses it.
    public SignUpRepository accountRepository;

    // Rx
    CompositeDisposable disposable = new CompositeDisposable();
    DCUpdateAccountViewModel viewModel;

    /**
     * Used both as the log tag and as the screen name passed to tracking in onResume.
     */
    final String TAG = "DCUpdateAccountFragment";

    /**
     * The repository is stored on the field directly, not in the fragment arguments;
     * accountRepository is not set here, so the caller must assign it before the phone row is
     * tapped, because goToUpdatePhoneNumberScreen dereferences it.
     */
    public static DCUpdateAccountFragment getInstance(DCAuthRepository repository) {
        DCUpdateAccountFragment fragment = new DCUpdateAccountFragment();
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_update_account holds the views its binding class names; this screen's views are in their own layout.
        rootView = inflater.inflate(R.layout.fragment_update_account_form, container, false);
        // Skipping, and a successful confirm, close the screen only when it is hosted in
        // DCLoginActivity; in any other host the tap does nothing.
        skipButton = rootView.findViewById(R.id.skipButton);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof DCLoginActivity) {
                    getActivity().finish();
                }
            }
        });
        phoneLayout = rootView.findViewById(R.id.phoneLayout);
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUpdatePhoneNumberScreen();
            }
        });
        phoneNumberTextView = rootView.findViewById(R.id.phoneNumberTextView);
        emailLayout = rootView.findViewById(R.id.emailLayout);
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUpdateEmailScreen();
            }
        });
        emailTextView = rootView.findViewById(R.id.emailTextView);
        languageLayout = rootView.findViewById(R.id.languageLayout);
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row forwards its tap to the spinner, which opens the language
                // drop-down.
                languageSpinner.performClick();
            }
        });
        languageTextView = rootView.findViewById(R.id.languageTextView);
        languageSpinner = rootView.findViewById(R.id.languageSpinner);
        adapter = new DCLanguageSpinnerAdapter<>(getContext(), Arrays.asList(languageTypes));
        languageSpinner.setAdapter(adapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the language already shown, including the spinner's own call after
                // setSelection in setInitialData, returns here, so no request is sent and the
                // update cycle cannot loop.
                if (currentLanguageType == languageTypes[position]) {
                    return;
                }
                updateLanguage(languageTypes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        allCorrectButtonLayout = rootView.findViewById(R.id.allCorrectButtonLayout);
        allCorrectButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAccountCorrect();
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRx must run here rather than earlier, because it observes with
        // getViewLifecycleOwner, which exists only once the view has been created.
        setupRx();
        // This must be set before onLoadData below, because getUserInformation subscribes through
        // it.
        apiClientRx = ApiClientRx.getInstance(getContext());
        // getUserInformation reads this value and skips the fetch if no member with an id is
        // stored.
        DCShared.currentUser= DCPreferencesUtils.getMember(requireActivity());
        DCPushUtil.reportDeviceToken(getContext());
        onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        DCMatomoRepository.getRepository().trackScreen(TAG, DCEventNameType.screenConfirmAccountDetails.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenConfirmAccountDetails.id());
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear, unlike dispose, leaves the container usable, so requests started after the screen
        // returns from the background can still be added; any request still running when the
        // screen stops is dropped and its callbacks never fire.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the inflated view, which is still held in rootView, from the container it was
        // added to.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        getUserInformation();
    }

    void setupRx() {
        // The provider is scoped to this fragment, so the same view model instance outlives
        // configuration changes; every model it posts is merged through updateProfile.
        viewModel = new ViewModelProvider(this).get(DCUpdateAccountViewModel.class);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<DCUpdateAccountModel>() {
            @Override
            public void onChanged(DCUpdateAccountModel dcUpdateAccountModel) {
                updateProfile(dcUpdateAccountModel);
            }
        });
    }

    void goToUpdatePhoneNumberScreen() {
        // The verify screen's repository records this screen, so the checked code leads back here.
        accountRepository.fragmentTag = "DCUpdateAccountFragment";
        DCVerifyAccountFragment verifyAccountFragment = new DCVerifyAccountFragment();
        verifyAccountFragment.accountRepository = accountRepository;
        replaceFragment(verifyAccountFragment, true);
    }

    void goToUpdateEmailScreen() {
        // Email editing receives the auth repository together with the updateAccount step rather
        // than the sign-up repository used for the phone.
        replaceFragment(DCEditEmailFragment.newInstance(repository, AccountSetupStep.updateAccount), true);
    }

    void getUserInformation() {
        // Nothing is loaded unless a member with an id was read from preferences, and then
        // myAccount stays null and the rows keep their layout defaults.
        if (DCShared.currentUser == null || DCShared.currentUser.getId() == null) {
            return;
        }
        // The request runs on the IO scheduler, and its callbacks run on the main thread, where
        // the views can be touched.
        final DisposableObserver<DCMemberModel> observer = apiClientRx.getUserInfoRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {


                    @Override
                    public void onNext(DCMemberModel model) {
                        myAccount = model;
                        // Only email, phone, promotion and language are copied, so the repository
                        // holds just the editable fields of the fetched member.
                        DCUpdateAccountModel updateAccountData = new DCUpdateAccountModel();
                        updateAccountData.setEmail(model.getEmail());
                        updateAccountData.setCountryCode(model.getCountryCode());
                        updateAccountData.setMobile(model.getMobile());
                        updateAccountData.setPromotion(model.getPromotion());
                        updateAccountData.setLanguage(model.getLanguage());
                        repository.setUpdateAccountData(updateAccountData);
                        setInitialData();
                    }

                    @Override
                    public void onError(Throwable ee) {
                        ee.printStackTrace();
                        // The fragment may be detached by the time the error arrives; without a
                        // context no toast can be shown.
                        if (getContext() == null) {
                            return;
                        }
                        // The throwable's message is the fallback; it is replaced by the first
                        // server message when the error body parses and has messages, and no toast
                        // appears if both are missing.
                        String message = ee.getLocalizedMessage();
                        if (ee instanceof DCRetrofitException) {
                            try {
                                DCGeneralNewResponseModel error = ((DCRetrofitException) ee).getErrorBodyAs(DCGeneralNewResponseModel.class);
                                if (error != null && error.getFullMessages() != null && !error.getFullMessages().isEmpty()) {
                                    message = error.getFullMessages().get(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (message != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    void updateLanguage(DCLocaleLanguageType languageType) {
        // The label changes before the server answers; on success setInitialData sets it again
        // from myAccount.
        languageTextView.setText(languageType.fullLanguageId(getContext()));
        DCUpdateAccountModel param = new DCUpdateAccountModel();
        // valueOf needs an AppLanguage constant with exactly the same name as the picked
        // DCLocaleLanguageType; a name missing from AppLanguage throws IllegalArgumentException
        // before any request is sent.
        param.setLanguage(AppLanguage.valueOf(languageType.name()));
        // The HUD shown here is dismissed in both onNext and onError, so each path of this request
        // hides it.
        showHud(false);
        DisposableObserver<DCGeneralNewResponseModel> observer = apiClientRx.updateAccountRx(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {

                    @Override
                    public void onNext(DCGeneralNewResponseModel responseModel) {
                        // param carries only the language, so updateProfile changes just
                        // myAccount's language, and the repository's update data is replaced by
                        // this language-only model.
                        if (responseModel.getStatus()) {
                            updateProfile(param);
                        } else {
                            if (getContext() == null) {
                                return;
                            }
                            if (responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()) {
                                Toast.makeText(getContext(), responseModel.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                            }
                        }
                        dismissHud();
                    }

                    // Same handling as in sendAccountCorrect: the server's first full message if
                    // the body parses, otherwise the throwable's own text.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            // A throwable that is not a DCRetrofitException throws
                            // ClassCastException here, and a missing body (a network error) throws
                            // below. The catch toasts the throwable's own message instead.
                            DCRetrofitException retrofitException = (DCRetrofitException) e;
                            DCGeneralNewResponseModel error = retrofitException.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (getContext() == null) {
                                return;
                            }
                            if (error.getFullMessages() != null && !error.getFullMessages().isEmpty()) {
                                Toast.makeText(getContext(), error.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                        dismissHud();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    void sendAccountCorrect() {
        // No HUD is shown before this request, and only onComplete dismisses one; a failed request
        // reaches onError and leaves any open HUD in place.
        DisposableObserver<ResponseBody> observer = apiClientRx.accountCorrectRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody responseStr) {
                        // The first body received counts as success; no status in it is checked
                        // before the login activity is closed.
                        if (getActivity() instanceof DCLoginActivity) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            // Any throwable that is not a DCRetrofitException, or an error body
                            // that cannot be read, ends in the catch below, which toasts the
                            // throwable's message instead.
                            DCRetrofitException retrofitException = (DCRetrofitException) e;
                            DCGeneralNewResponseModel error = retrofitException.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (getContext() == null) {
                                return;
                            }
                            if (error.getFullMessages() != null && !error.getFullMessages().isEmpty()) {
                                Toast.makeText(getContext(), error.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissHud();
                    }
                });
        disposable.add(observer);
    }

    /**
     * Merges only the fields param carries: email when it is set, promotion only together with an
     * email, the phone only when both country code and mobile are set, and the language when it is
     * set. For example, a language-only param leaves email and phone untouched. The merged member
     * is saved to preferences, but the repository is overwritten with param even when myAccount is
     * null.
     */
    void updateProfile(DCUpdateAccountModel param) {
        if (param.getEmail() != null && myAccount != null) {
            myAccount.setEmail(param.getEmail());
            if (param.getPromotion() != null) {
                myAccount.setPromotion(param.getPromotion());
            }
        }
        if (param.getCountryCode() != null && param.getMobile() != null && myAccount != null) {
            myAccount.setCountryCode(param.getCountryCode());
            myAccount.setMobile(param.getMobile());
        }
        if (param.getLanguage() != null && myAccount != null) {
            myAccount.setLanguage(param.getLanguage());
        }
        if (myAccount != null) {
            DCPreferencesUtils.setMember(getContext(), myAccount);
        }
        repository.setUpdateAccountData(param);
        setInitialData();
    }

    void setInitialData() {
        // Nothing is drawn before the fetch fills myAccount, or after the fragment has lost its
        // context.
        if (myAccount == null || getContext() == null) {
            return;
        }

        // The number is shown only when both parts exist; for example, country code "44" and
        // mobile "1234" display as "+44 1234", while a missing part shows the help prompt.
        if (myAccount.getCountryCode() != null && myAccount.getMobile() != null) {
            phoneNumberTextView.setText(
                    String.format("+%s %s", myAccount.getCountryCode(), myAccount.getMobile())
            );
        } else {
            phoneNumberTextView.setText(R.string.update_profile_prompt_phone_help);
        }

        if (myAccount.getEmail() != null) {
            emailTextView.setText(myAccount.getEmail());
        } else {
            emailTextView.setText(R.string.update_profile_prompt_email_help);
        }

        if (myAccount.getLanguage() != null) {
            // This must be set before setSelection below, so the selection listener sees the same
            // type and returns instead of sending an update; valueOf needs a DCLocaleLanguageType
            // constant with the same name as the AppLanguage constant.
            currentLanguageType = DCLocaleLanguageType.valueOf(myAccount.getLanguage().name());
            // If the member's language is not in languageTypes, the spinner keeps its current
            // position and only the label below changes.
            for (int i = 0; i < languageTypes.length; i++) {
                if (currentLanguageType == languageTypes[i]) {
                    languageSpinner.setSelection(i);
                    break;
                }
            }
            languageTextView.setText(myAccount.getLanguage().fullLanguageId(getContext()));
            languageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
        } else {
            languageTextView.setText(R.string.update_profile_prompt_no_language_set);
            languageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHelpText));
        }
    }

    /**
     * Renders language rows for the spinner: drop-down rows get the language's full name, while
     * the closed spinner view is inflated without text, because languageTextView shows the current
     * choice instead.
     */
    class DCLanguageSpinnerAdapter<T> extends ArrayAdapter <T> {

        Context context;
        List <T> items;
        /**
         * Overwritten on every getView call, so it only ever holds the text view of the row drawn
         * last.
         */
        CFTextView textView;

        public DCLanguageSpinnerAdapter(Context context, List<T> items) {
            // Passing 0 as the layout resource means ArrayAdapter's own view inflation is never
            // used; both getView overrides below build their rows themselves.
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getView(true, position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getView(false, position, convertView, parent);
        }

        private View getView(boolean isDropView, int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // Recycled rows are reused as they are; only a missing row is inflated, against the
            // parent without being attached to it.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.view_language_spinner_item, parent, false);
            }
            textView = view.findViewById(R.id.textView);
            if (isDropView) {
                // T is generic, so the item is checked before the cast; an item of any other type
                // leaves the row's text unchanged.
                if (items.get(position) instanceof DCLocaleLanguageType) {
                    DCLocaleLanguageType locale = (DCLocaleLanguageType) items.get(position);
                    textView.setText(locale.fullLanguageId(context));
                }
            }
            return view;
        }

        /**
         * Replaces only the list that getView reads; ArrayAdapter keeps the list given to its
         * constructor for getCount and getItem.
         */
        public void setItems(List<T> items) {
            this.items = items;
        }
    }
}
