/*
 * Lets a member set or change the account email and opt in or out of promotion emails. Every edit
 * re-validates the field, and confirm is enabled only for a valid address; when the repository
 * holds update-account data, the field and the promotion choice are prefilled from it. Confirming
 * sends the trimmed email and flag through ApiClientRx off the main thread. On success it updates
 * the activity-scoped view model, shows a toast and, depending on requestType, saves the member
 * and pops back or finishes the activity. Failures show the first server message. onStop cancels a
 * pending request, and onDestroyView ends the focus subscription.
 */
package asia.diningcity.android.fragments.auth;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.AccountSetupStep;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.viewmodels.DCUpdateAccountViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DCEditEmailFragment extends DCBaseFragment {

    private DCAuthRepository repository;
    private AccountSetupStep requestType;

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so fragments of the
     * same activity share one instance; it is fetched at the end of onViewCreated and read only
     * after a successful update.
     */
    DCUpdateAccountViewModel model;

    /**
     * Boxed flag sent as the promotion setting. It starts false with the gray icon, and the check
     * row's click handler flips the flag and the icon together.
     */
    Boolean isPromotionEmail = false;

    public DCEditEmailFragment() {
        // Required empty public constructor
    }

    /**
     * Repository and request type are set here (a restored screen takes the login screen's shared
     * repository). onViewCreated reads the repository, and both click handlers switch on requestType.
     */
    public static DCEditEmailFragment newInstance(DCAuthRepository repository, AccountSetupStep requestType) {
        DCEditEmailFragment fragment = new DCEditEmailFragment();
        fragment.repository = repository;
        fragment.requestType = requestType;
        return fragment;
    }

    //----------------------------------------------- Components -------------------------------------------------//
    View rootView;
    Toolbar toolbar;

    LinearLayout emailLayout, emailHintLayout;
    CFEditText emailEditText;

    LinearLayout promotionEmailCheckLayout;
    ImageView promotionEmailCheckImageView;

    LinearLayout errorMessageLayout;
    CFTextView errorMessageTextView;

    CardView skipButtonCardView;

    CardView confirmButtonCardView;
    CFTextView confirmButtonTextView;
    LottieAnimationView confirmButtonAnimationView;

    //----------------------------------------------- System Events -------------------------------------------------//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_email, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);

        emailLayout = rootView.findViewById(R.id.emailLayout);
        emailEditText = rootView.findViewById(R.id.emailEditText);
        emailHintLayout = rootView.findViewById(R.id.emailHintLayout);

        promotionEmailCheckLayout = rootView.findViewById(R.id.promotionEmailCheckLayout);
        promotionEmailCheckImageView = rootView.findViewById(R.id.promotionEmailCheckImageView);

        errorMessageLayout = rootView.findViewById(R.id.errorMessageLayout);
        errorMessageTextView = rootView.findViewById(R.id.errorMessageTextView);

        skipButtonCardView = rootView.findViewById(R.id.skipButtonCardView);

        confirmButtonCardView = rootView.findViewById(R.id.confirmButtonCardView);
        confirmButtonTextView = rootView.findViewById(R.id.confirmButtonTextView);
        confirmButtonAnimationView = rootView.findViewById(R.id.confirmButtonAnimationView);

        // Set here, before onViewCreated wires the confirm button, whose handler calls
        // updateAccountRx on it.
        apiClientRx = ApiClientRx.getInstance(getContext());
        // A screen the system restores has none; the login screen's shared repository stands in.
        if (repository == null) repository = DCShared.authRepository;

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Toolbar setup casts the host to BaseActivity and is skipped when no activity is
        // attached.
        if (((BaseActivity) getActivity()) != null) {
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DCEditEmailFragment.this.popFragment();
                }
            });
            toolbar.setTitle(null);
        }

        emailLayout = rootView.findViewById(R.id.emailLayout);
        // Validation runs after every edit, including the prefill setText below, so a stored valid
        // address enables the confirm button straight away.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                checkEmailValidation();
            }
        });

        promotionEmailCheckImageView.setImageResource(R.drawable.ic_confirmation_gray);
        promotionEmailCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPromotionEmail = !isPromotionEmail;

                if (DCEditEmailFragment.this.isPromotionEmail) {
                    promotionEmailCheckImageView.setImageResource(R.drawable.ic_confirmation_red);
                } else {
                    promotionEmailCheckImageView.setImageResource(R.drawable.ic_confirmation_gray);
                }
            }
        });


        //----------------------------------------------------------------------------------------------------//
        emailHintLayout.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the error row's space, so showing a message later does
        // not move the rest of the layout.
        errorMessageLayout.setVisibility(View.INVISIBLE);

        // Label shown and spinner hidden is the idle state; updateEmail swaps them while a request
        // runs, and the result paths swap them back.
        confirmButtonTextView.setVisibility(View.VISIBLE);
        confirmButtonAnimationView.setVisibility(View.INVISIBLE);
        // The keyboard is hidden before the request; updateEmail checks the email again itself.
        confirmButtonCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(emailEditText);
                updateEmail();
            }
        });

        skipButtonCardView.setVisibility(View.VISIBLE);
        // From account settings there is no skip button, yet the switch below still treats
        // accountSetting like updateAccount.
        if (requestType == AccountSetupStep.accountSetting) {
            skipButtonCardView.setVisibility(View.GONE);
        }
        skipButtonCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (DCEditEmailFragment.this.requestType) {
                    case updateAccount:
                    case accountSetting: {
                        DCEditEmailFragment.this.popFragment();
                        break;
                    }
                    default: {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    }
                }
            }
        });


        // Prefills from the repository's pending update data; a null email leaves the field empty.
        DCUpdateAccountModel data = repository.getUpdateAccountData();
        if (data != null) {
            if (data.getEmail() != null) {
                emailEditText.setText(data.getEmail());
            }
            if (data.getPromotion() != null) {
                // The flag is set to the opposite of the stored value so that the simulated click
                // flips it back and paints the matching icon: a stored true becomes false, then
                // the click makes it true and shows the red icon.
                this.isPromotionEmail = !data.getPromotion();
                this.promotionEmailCheckLayout.performClick();
            }
        }

        // distinctUntilChanged skips repeated focus states. The subscription goes into disposable,
        // so onDestroyView ends it.
        Disposable emailFocusDisposable = RxView.focusChanges(emailEditText)
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasFocus) throws Throwable {
                        // Focus events that arrive after detaching are ignored, since the
                        // drawables need a context.
                        if (getContext() == null) { return; }

                        Drawable background = null;
                        // Focus switches the email box between the focused and unfocused round-20
                        // backgrounds.
                        background = hasFocus ? AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_in_round_20) : AppCompatResources.getDrawable(getContext(), R.drawable.shape_text_focus_out_round_20);
                        emailLayout.setBackground(background);
                    }
                });
        disposable.add(emailFocusDisposable);

        model = new ViewModelProvider(requireActivity()).get(DCUpdateAccountViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records the screen view for analytics on every resume, not only the first.
        DCMatomoRepository.getRepository().trackScreen("DCEditEmailFragment", DCEventNameType.screenSetupEmail.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenSetupEmail.id());

        // onStop and onDestroyView only clear these, so normally the same containers are reused. They are rebuilt
        // only if something disposed them.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        if (apiDisposable == null || apiDisposable.isDisposed()) {
            apiDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen cancels a pending update. clear keeps the container usable, and the
        // button is reset to its label because the result callbacks that would restore it no
        // longer run.
        if (apiDisposable != null && apiDisposable.isDisposed() == false) {
            apiDisposable.clear();
            confirmButtonTextView.setVisibility(View.VISIBLE);
            confirmButtonAnimationView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ends the focus subscription, which refers to views of this layout.
        if (disposable != null && disposable.isDisposed() == false) {
            disposable.clear();
        }

        // The root view is held in a field, so it is detached from its parent here.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    //----------------------------------------------- Functions -------------------------------------------------//
    public void checkEmailValidation() {
        // Does nothing once the fragment is detached from its context.
        if (getContext() == null) { return; }

        // Null or whitespace-only text disables confirm at half opacity but leaves the hint as it
        // was, so an empty field shows no format warning.
        if (emailEditText.getText() == null || emailEditText.getText().toString().trim().isEmpty()) {
            confirmButtonCardView.setEnabled(false);
            confirmButtonCardView.setAlpha(0.5f);
            return;
        }
        // Only the trimmed text is checked, so leading or trailing spaces alone never make an
        // address fail.
        if (DCUtils.isValidEmail(emailEditText.getText().toString().trim())) {
            confirmButtonCardView.setEnabled(true);
            confirmButtonCardView.setAlpha(1.0f);

            emailHintLayout.setVisibility(View.GONE);
        } else {
            confirmButtonCardView.setEnabled(false);
            confirmButtonCardView.setAlpha(0.5f);

            emailHintLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateEmail() {
        DCUpdateAccountModel param = new DCUpdateAccountModel();
        if (emailEditText.getText() != null && !emailEditText.getText().toString().trim().isEmpty()) {
            if (DCUtils.isValidEmail(emailEditText.getText().toString().trim())) {
                param.setEmail(emailEditText.getText().toString().trim());
                param.setPromotion(this.isPromotionEmail);

                // The spinner replaces the label while the request is in flight.
                confirmButtonTextView.setVisibility(View.INVISIBLE);
                confirmButtonAnimationView.setVisibility(View.VISIBLE);

                // The call runs on an IO thread and its results arrive on the main thread, where
                // the views are changed.
                Disposable updateAccountDisposable = apiClientRx.updateAccountRx(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                            @Override
                            public void onNext(DCGeneralNewResponseModel model) {

                                // A reply can arrive with status false; only true counts as
                                // success.
                                if (model.getStatus()) {
                                    errorMessageLayout.setVisibility(View.INVISIBLE);

                                    // The activity-scoped value gets the new email and flag and is
                                    // passed back through setLiveData.
                                    DCUpdateAccountModel data = DCEditEmailFragment.this.model.getLiveData().getValue();
                                    if (data != null) {
                                        data.setEmail(param.getEmail());
                                        data.setPromotion(param.getPromotion());
                                    }
                                    DCEditEmailFragment.this.model.setLiveData(data);

                                    Toast.makeText(DCEditEmailFragment.this.getContext(), DCEditEmailFragment.this.getString(R.string.update_account_successfully_set), Toast.LENGTH_LONG).show();

                                    switch (DCEditEmailFragment.this.requestType) {
                                        case updateAccount:
                                        case accountSetting: {
                                            // For these two steps, the member stored in
                                            // preferences takes the new email and flag and is
                                            // saved through the repository before popping back;
                                            // other steps finish the activity without touching it.
                                            DCMemberModel memberModel = DCPreferencesUtils.getMember(DCEditEmailFragment.this.getContext());
                                            memberModel.setEmail(param.getEmail());
                                            memberModel.setPromotion(param.getPromotion());
                                            DCEditEmailFragment.this.repository.saveLocalMember(memberModel);

                                            DCEditEmailFragment.this.popFragment();
                                            break;
                                        }
                                        default: {
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    // When detached, this return also skips restoring the button
                                    // below.
                                    if (getContext() == null) { return; }

                                    // Only the first full message is shown; with none, the error
                                    // row keeps its current state.
                                    if (model.getFullMessages() != null && !model.getFullMessages().isEmpty()) {
                                        errorMessageLayout.setVisibility(View.VISIBLE);
                                        errorMessageTextView.setText(model.getFullMessages().get(0));
                                    }
                                }
                                // The idle button state returns after both success and failure
                                // replies.
                                confirmButtonTextView.setVisibility(View.VISIBLE);
                                confirmButtonAnimationView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                                    // Errors that are not DCRetrofitException throw on this cast,
                                    // and a missing body (a network error) below; both land in the
                                    // catch, which shows the error's own message. The button is
                                    // restored below either way.
                                    DCGeneralNewResponseModel errorResult = ((DCRetrofitException)e).getErrorBodyAs(DCGeneralNewResponseModel.class);

                                    if (getContext() == null) { return; }
                                    if (errorResult.getFullMessages() != null && !errorResult.getFullMessages().isEmpty()) {
                                        errorMessageLayout.setVisibility(View.VISIBLE);
                                        errorMessageTextView.setText(errorResult.getFullMessages().get(0));
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    if (getContext() != null) {
                                        errorMessageLayout.setVisibility(View.VISIBLE);
                                        errorMessageTextView.setText(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
                                    }
                                }
                                confirmButtonTextView.setVisibility(View.VISIBLE);
                                confirmButtonAnimationView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onComplete() {}
                        });

                // Kept in apiDisposable so onStop can cancel it.
                apiDisposable.add(updateAccountDisposable);
            } else {
                // Invalid format: the hint is shown and no request is made.
                emailHintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Blank field: unlike checkEmailValidation, the hint is shown here as well.
            emailHintLayout.setVisibility(View.VISIBLE);
        }
    }

    //----------------------------------------------- Variables -------------------------------------------------//
    final String TAG = "DCEditEmailFragment";

    /**
     * Both are cleared, not disposed, and replaced in onResume only if disposed.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    CompositeDisposable apiDisposable = new CompositeDisposable();
    /**
     * Obtained in createContentView; updateEmail relies on it being set by then.
     */
    ApiClientRx apiClientRx;
}
