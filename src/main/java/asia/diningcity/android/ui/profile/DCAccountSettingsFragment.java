/*
 * Shows the signed-in member's account settings and sends each row tap to an editing screen. Once
 * the view exists, onViewCreated copies the member's current details into a pending-state object
 * with status start. It stores that object on the view model's repository and publishes it through
 * the view model's LiveData, where AccountSettingsObserver renders it while the view lives. The
 * repository lasts as long as the fragment, but the disposable bag follows the view: onDestroyView
 * ends it and onResume remakes it, so subscriptions belong between those two calls.
 */
package asia.diningcity.android.ui.profile;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.profile.viewmodels.PendingProfileState;
import asia.diningcity.android.ui.profile.viewmodels.PendingProfileStatus;
import asia.diningcity.android.ui.profile.viewmodels.ProfileViewModel;
import asia.diningcity.android.ui.profile.viewmodels.ProfileViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import androidx.lifecycle.ViewModelProvider;

public class DCAccountSettingsFragment extends DCBaseFragment {
    /**
     * Root of the inflated layout, kept so onDestroyView can detach it from any parent that still
     * holds it.
     */
    public View rootView;
    public Toolbar toolbar;
    public LinearLayout nicknameRow, usernameRow, emailRow, phoneRow, genderRow, passwordRow;
    public CFTextView nicknameValue, usernameValue, emailValue, phoneValue, genderValue;

    /**
     * Passed to the analytics tracker in onResume together with the account-settings screen event.
     */
    public final String screenTag = "DCAccountSettingsFragment";

    /**
     * Final and created in the constructor, so every view this fragment creates uses the same
     * object; onViewCreated hands it to the view-model factory.
     */
    public final SignUpRepository accountRepository;
    public ProfileViewModel viewModel;
    /**
     * Disposed in onDestroyView and replaced in onResume when found disposed, because a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The repository is built once per fragment instance with a bag of its own: the screens it
     * opens (nickname, name, gender, delete) use it while this screen's view, and its bag, are gone.
     */
    public DCAccountSettingsFragment() {
        accountRepository = new SignUpRepository(AppState.application, new CompositeDisposable());
    }

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.layout_dc_account_settings, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        ((BaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle( getString(R.string.settings) );

        nicknameRow = rootView.findViewById(R.id.nickname_row);
        nicknameValue = rootView.findViewById(R.id.nickname_value);
        usernameRow = rootView.findViewById(R.id.username_row);
        usernameValue = rootView.findViewById(R.id.username_value);
        emailRow = rootView.findViewById(R.id.email_row);
        emailValue = rootView.findViewById(R.id.email_value);
        phoneRow = rootView.findViewById(R.id.phone_row);
        phoneValue = rootView.findViewById(R.id.phone_value);
        genderRow = rootView.findViewById(R.id.gender_row);
        genderValue = rootView.findViewById(R.id.gender_value);
        passwordRow = rootView.findViewById(R.id.password_row);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Ends the subscriptions tied to the current view before the superclass tears that view
        // down.
        if( disposables != null && !disposables.isDisposed() )
            disposables.dispose();

        super.onDestroyView();

        // Remove the fragment view from its parent.
        if(rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Records a screen view on every resume, including the return from an editing screen.
        AdapterUtils.applyId(AnalyticsEvent.screenAccountSettings, MatomoTracker.getInstance(), screenTag)
                .trackScreen(AnalyticsEvent.screenAccountSettings.id());
        
        setStatusBarColor2(R.color.cfStatusBarColorPrimary, true, false);
        hideMainTabBar();

        // Remakes the bag after onDestroyView disposed it, for when the fragment comes back with a
        // new view.
        if(disposables == null || disposables.isDisposed())
            disposables = new CompositeDisposable();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs AccountSettingsNavRunnable on the main thread 500 ms after each start; the runnable
        // holds this fragment until then.
        new Handler(Looper.getMainLooper()).postDelayed(new AccountSettingsNavRunnable(this), 500);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ProfileViewModelFactory factory = new ProfileViewModelFactory();
        factory.repository = accountRepository;
        // A ViewModelProvider scoped to this fragment returns the existing ProfileViewModel for
        // later views, so the factory, and the repository set on it, are used only when the first
        // view model is built.
        final ProfileViewModel profileViewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        viewModel = profileViewModel;

        // Seed the pending state with the current member's details
        final AuthRepository repository = profileViewModel.repository;
        // If the member is null, nothing is copied, and a blank account is still published below
        // with status start.
        final DCUpdateAccountModel account = new DCUpdateAccountModel();
        final DCMemberModel member = repository.member;
        if(member != null) {
            account.setNickname(member.getNickname());
            account.setEmail(repository.member.getEmail());
            account.setPromotion(repository.member.getPromotion());
            account.setCountryCode(repository.member.getCountryCode());
            account.setMobile(repository.member.getMobile());
            account.setLanguage(repository.member.getLanguage());
            account.setFirstName(repository.member.getFirstName());
            account.setLastName(repository.member.getLastName());
            account.setGender(repository.member.getGender());
        }
        final PendingProfileState state = new PendingProfileState();
        state.status = PendingProfileStatus.start;
        state.account = account;
        // Kept on the repository as well as published, so other code holding that repository can
        // read the pending account; each new view overwrites it with a fresh copy of the member.
        repository.profileAccountState = state;

        final MutableLiveData accountState = profileViewModel.liveData;
        // setValue comes before observe; LiveData hands the current value to a new observer once
        // the view lifecycle is active, so this seed state is what the observer draws first.
        accountState.setValue(state);
        accountState.observe(getViewLifecycleOwner(), new AccountSettingsObserver(this));

        // Each listener holds this fragment. The phone row leads to account verification, and the
        // password row leads to account deletion.
        nicknameRow.setOnClickListener(new EditNicknameClickListener(this));
        usernameRow.setOnClickListener(new EditUsernameClickListener(this));
        emailRow.setOnClickListener(new EditEmailClickListener(this));
        phoneRow.setOnClickListener(new VerifyAccountClickListener(this));
        genderRow.setOnClickListener(new EditGenderClickListener(this));
        passwordRow.setOnClickListener(new DeleteAccountClickListener(this));
    }
}
