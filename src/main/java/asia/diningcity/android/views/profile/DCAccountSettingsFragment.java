/*
 * Shows the signed-in user's account settings as a list of rows: nickname, name, email, phone
 * number, gender, and a delete-account entry. The constructor builds one auth repository that uses
 * this fragment's disposable container. A view model made from that repository publishes UI state;
 * each non-null state's account model is copied into the row text views. Tapping a row records
 * this screen's tag on the view model, then replaces this screen with an editor fragment that is
 * handed the same repository. The toolbar's up arrow only starts popping the back stack after a
 * 500 ms delay posted from onStart.
 */
package asia.diningcity.android.views.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCBaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.auth.DCEditEmailFragment;
import asia.diningcity.android.global.DCEditEmailRequestType;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.views.auth.DCVerifyAccountFragment;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.profile.viewmodels.DCAccountSettingsUiState;
import asia.diningcity.android.views.profile.viewmodels.DCAccountSettingsUiStateType;
import asia.diningcity.android.views.profile.viewmodels.DCAccountSettingsViewModel;
import asia.diningcity.android.views.profile.viewmodels.DCAccountSettingsViewModelFactory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCAccountSettingsFragment extends DCBaseFragment {

    private View rootView;
    private Toolbar toolbar;

    private DCAccountSettingsViewModel viewModel;

    private LinearLayout nicknameLayout;
    private CFTextView nicknameTextView;

    private LinearLayout nameLayout;
    private CFTextView nameTextView;

    private LinearLayout emailLayout;
    private CFTextView emailTextView;

    private LinearLayout phoneNumberLayout;
    private CFTextView phoneNumberTextView;

    private LinearLayout genderLayout;
    private CFTextView genderTextView;

    private LinearLayout deleteAccountLayout;

    /**
     * Handed to the repository in the constructor. It is cleared in onDestroyView and replaced in
     * onResume only if it is null or already disposed.
     */
    private CompositeDisposable apiDisposable = new CompositeDisposable();
    private DCAuthRepository repository;

    final String TAG = "DCAccountSettingsFragment";
    
    /**
     * The repository is built once per fragment instance, not per view, so every editor opened
     * from this screen shares it.
     */
    public DCAccountSettingsFragment() {
        repository = new DCAuthRepository(DCShared.app, apiDisposable);
    }

    public static DCAccountSettingsFragment getInstance() {
        DCAccountSettingsFragment fan = new DCAccountSettingsFragment();
        return fan;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_account_settings, container, false);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((DCBaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((DCBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Leaves the up arrow without a handler for now; onStart installs the real back handler
        // after a delay.
        toolbar.setNavigationOnClickListener(null);

        toolbar.setTitle(getString(R.string.me_account_settings));

        nicknameLayout = (LinearLayout) rootView.findViewById(R.id.nicknameLayout);
        nicknameTextView = (CFTextView) rootView.findViewById(R.id.nicknameTextView);

        nameLayout = (LinearLayout) rootView.findViewById(R.id.nameLayout);
        nameTextView = (CFTextView) rootView.findViewById(R.id.nameTextView);

        emailLayout = (LinearLayout) rootView.findViewById(R.id.emailLayout);
        emailTextView = (CFTextView) rootView.findViewById(R.id.emailTextView);

        phoneNumberLayout = (LinearLayout) rootView.findViewById(R.id.phoneNumberLayout);
        phoneNumberTextView = (CFTextView) rootView.findViewById(R.id.phoneNumberTextView);

        genderLayout = (LinearLayout) rootView.findViewById(R.id.genderLayout);
        genderTextView = (CFTextView) rootView.findViewById(R.id.genderTextView);

        deleteAccountLayout = (LinearLayout) rootView.findViewById(R.id.deleteAccountLayout);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DCAccountSettingsViewModelFactory viewModelFactory = new DCAccountSettingsViewModelFactory(repository);
        // The provider is scoped to this fragment, so the view model outlives view recreation, for
        // example when returning from an editor. The factory is only used the first time.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DCAccountSettingsViewModel.class);

        // The observer is bound to the view lifecycle, so it is removed with the view. LiveData
        // sends the latest state to a fresh observer, which refills the rows after the view is
        // recreated.
        viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCAccountSettingsUiState>() {
            @Override
            public void onChanged(DCAccountSettingsUiState uiState) {
                // A null state, or a state with a null type, is ignored entirely, so its data is
                // never bound.
                if (uiState == null) {
                    return;
                }

                DCAccountSettingsUiStateType uiStateType = uiState.getUiStateType();
                DCUpdateAccountModel uiData = uiState.getUiData();

                if (uiStateType == null) {
                    return;
                }

                // Only the start type triggers bindLiveData. Every non-null type, start included,
                // then reaches bindData below.
                switch (uiStateType) {
                    case start: {
                        bindLiveData();
                    }
                    break;
                    default:
                        break;
                }
                bindData(uiData);
            }
        });

        bindActions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view twice: once with the class tag and event id, once as a
        // screen-view event with the same id.
        DCMatomoRepository.getRepository().trackScreen(TAG, DCEventNameType.screenAccountSettings.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenAccountSettings.id());

        setStatusBarColor(R.color.colorBackground, true, false);
        hideBottomNavigationBar();
        // clear() in onDestroyView drops the subscriptions but leaves the container usable, so it
        // is normally kept. A new one is created only if it was disposed or is null.
        if (apiDisposable == null || apiDisposable.isDisposed()) {
            apiDisposable = new CompositeDisposable();
        }
        setupRx();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The runnable runs on the main thread 500 ms after start. It checks toolbar for null, and
        // the click handler only pops if the fragment is still attached to an activity.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (getActivity() != null){
                                popFragment();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending repository subscriptions before the view goes away, so results stop
        // arriving for a view that no longer exists.
        if (apiDisposable != null && !apiDisposable.isDisposed()) {
            apiDisposable.clear();
        }
        super.onDestroyView();
        // Detaches the cached root view from any parent it still has, so the same view object can
        // be attached again later.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Each of the six rows follows the same pattern. It does nothing if the view model has not
     * been created yet; otherwise it stores this screen's tag as the last screen name before
     * navigating, passing true to replaceFragment. The phone row opens the verify-account screen,
     * and the delete row opens the delete-account screen.
     */
    private void bindActions() {
        nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setLastScreeName(TAG);
                DCUpdateNicknameFragment fragment = DCUpdateNicknameFragment.newInstance(repository);
                replaceFragment(fragment, true);
            }
        });

        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setLastScreeName(TAG);
                DCUpdateUsernameFragment fragment = DCUpdateUsernameFragment.newInstance(repository);
                replaceFragment(fragment, true);
            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setLastScreeName(TAG);
                DCEditEmailFragment fragment = DCEditEmailFragment.newInstance(repository, DCEditEmailRequestType.accountSetting);
                replaceFragment(fragment, true);
            }
        });

        phoneNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setLastScreeName(TAG);
                DCVerifyAccountFragment fragment = DCVerifyAccountFragment.getInstance(repository);
                replaceFragment(fragment, true);
            }
        });

        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setLastScreeName(TAG);
                DCUpdateGenderFragment fragment = DCUpdateGenderFragment.newInstance(repository);
                replaceFragment(fragment, true);
            }
        });

        deleteAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setLastScreeName(TAG);
                DCDeleteAccountFragment fragment = DCDeleteAccountFragment.newInstance(repository);
                replaceFragment(fragment, true);
            }
        });
    }

    /**
     * A null model leaves every row showing its previous text.
     */
    private void bindData(DCUpdateAccountModel data) {
        if (data == null) {
            return;
        }

        // An empty nickname is treated like null and clears the row.
        if (data.getNickname() != null && !data.getNickname().isEmpty()) {
            nicknameTextView.setText(data.getNickname());
        } else {
            nicknameTextView.setText(null);
        }

        // The username is shown even when empty; only null clears it.
        if (data.getUsername() != null) {
            nameTextView.setText(data.getUsername());
        } else {
            nameTextView.setText(null);
        }

        // An empty email clears the row, the same as null.
        if (data.getEmail() != null && !data.getEmail().isEmpty()) {
            emailTextView.setText(data.getEmail());
        } else {
            emailTextView.setText(null);
        }

        // The phone number is shown as given, including an empty string; only null clears it.
        if (data.getPhoneNumber() != null) {
            phoneNumberTextView.setText(data.getPhoneNumber());
        } else {
            phoneNumberTextView.setText(null);
        }

        // A null gender leaves the previous text in place. The comparison is exact and
        // case-sensitive: "male" and "female" map to localized strings, and any other value, such
        // as "Male", clears the row.
        if (data.getGender() != null) {
            if (data.getGender().equals("male")) {
                genderTextView.setText(R.string.gender_male);
            } else if (data.getGender().equals("female")) {
                genderTextView.setText(R.string.gender_female);
            } else {
                genderTextView.setText(null);
            }
        }
    }

    /**
     * Empty; called only when the UI state type is start.
     */
    private void bindLiveData() {

    }

    /**
     * Empty; called on every onResume.
     */
    private void setupRx() {}
}
