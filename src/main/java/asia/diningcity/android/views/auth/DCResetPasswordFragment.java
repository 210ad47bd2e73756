/*
 * Shows which password reset channels are available, SMS and/or email, and opens account
 * verification for the one the user taps. The view model's UI state supplies the method data, and
 * each update shows or hides the SMS and email rows with the number or address formatted into
 * their descriptions. The first UI state also calls setBindDataFinished(true), and that signal
 * installs the row click handlers. A tap records the account and channel on the view model, stamps
 * the repository's last screen name and replaces this screen with DCVerifyAccountFragment, which
 * gets the same repository.
 */
package asia.diningcity.android.views.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCBaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.auth.viewmodels.DCResetPasswordUiState;
import asia.diningcity.android.views.auth.viewmodels.DCResetPasswordViewModel;
import asia.diningcity.android.views.auth.viewmodels.DCResetPasswordViewModelFactory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCResetPasswordFragment extends DCBaseFragment {

    /**
     * Kept across view recreation, so inflation, view lookup and observer registration happen once
     * per fragment instance, not once per onCreateView.
     */
    private View rootView;
    private DCResetPasswordViewModel viewModel;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Turns true once the first UI state has triggered setBindDataFinished(true). onPause sets it
     * back to false, so the next UI state delivered sends the signal again.
     */
    private Boolean isRefreshed = false;
    private DCAuthRepository repository;

    private Toolbar toolbar;

    private LinearLayout smsLayout;
    private CFTextView smsTextView;
    private LinearLayout emailLayout;
    private CFTextView emailTextView;

    /**
     * Last method data received, read by the click handlers so a tap uses the values the rows are
     * showing.
     */
    private DCResetPasswordMethodModel resetMethodData;

    /**
     * Callers create the fragment through this method so repository is set before onCreateView
     * passes it to the view model factory and to the next fragment.
     */
    public static DCResetPasswordFragment getInstance(DCAuthRepository repository){
        DCResetPasswordFragment fragment = new DCResetPasswordFragment();
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);

            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            ((DCBaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((DCBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popFragment();
                }
            });
            toolbar.setTitle("");

            smsLayout = rootView.findViewById(R.id.smsLayout);
            smsTextView = rootView.findViewById(R.id.smsTextView);
            emailLayout = rootView.findViewById(R.id.emailLayout);
            emailTextView = rootView.findViewById(R.id.emailTextView);

            // The factory builds the view model around this fragment's repository. Scoping it to
            // this fragment keeps the reset method and account set in initRx on this instance.
            this.viewModel = new ViewModelProvider(this, new DCResetPasswordViewModelFactory(this.repository)).get(DCResetPasswordViewModel.class);
            // Owned by the fragment rather than the view lifecycle, which fits the one-time
            // registration inside the rootView check.
            this.viewModel.getUiStateLiveData().observe(this, new Observer<DCResetPasswordUiState>() {
                @Override
                public void onChanged(DCResetPasswordUiState dcResetPasswordUiState) {
                    if(dcResetPasswordUiState == null){
                        return;
                    }

                    // When methodData is null, both rows keep their previous visibility and text,
                    // and resetMethodData is left unchanged.
                    if(dcResetPasswordUiState.getMethodData() != null){
                        resetMethodData = dcResetPasswordUiState.getMethodData();

                        if(dcResetPasswordUiState.getMethodData().getMobile() != null){
                            smsTextView.setText(String.format(getResources().getString(R.string.auth_sms_verification_description), dcResetPasswordUiState.getMethodData().getMobile()));
                            smsLayout.setVisibility(View.VISIBLE);
                        }
                        else{
                            smsLayout.setVisibility(View.GONE);
                        }

                        if(dcResetPasswordUiState.getMethodData().getEmail() != null){
                            emailTextView.setText(String.format(getResources().getString(R.string.auth_email_verification_description), dcResetPasswordUiState.getMethodData().getEmail()));
                            emailLayout.setVisibility(View.VISIBLE);
                        }
                        else{
                            emailLayout.setVisibility(View.GONE);
                        }
                    }

                    // Sends the bind signal only for the first state after creation or after a
                    // pause, not on every state update.
                    if(!isRefreshed){
                        isRefreshed = true;
                        viewModel.setBindDataFinished(true);
                    }
                }
            });
            // Any true value runs initRx, which replaces the two click listeners. A null or false
            // value does nothing.
            this.viewModel.getBindDataFinishedLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean != null && aBoolean){
                        initRx();
                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recreates the container only if it is missing or fully disposed. A container emptied by
        // clear() in onPause is reused.
        if(this.disposable == null || this.disposable.isDisposed()){
            this.disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(this.disposable != null && !this.disposable.isDisposed()){
            // Resetting the flag lets the next UI state send setBindDataFinished(true) again.
            isRefreshed = false;

            this.disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The cached rootView is detached from its parent so the next onCreateView can return it
        // into a new container without it already having a parent.
        if(this.rootView != null){
            if(this.rootView.getParent() != null){
                ((ViewGroup)rootView.getParent()).removeView(this.rootView);
            }
        }
    }

    private void initRx(){

        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps before method data arrives or on a channel with no value,
                // although the row is hidden when that value is null.
                if(resetMethodData != null && resetMethodData.getMobile() != null){
                    viewModel.setAccount(resetMethodData.getMobile());
                    viewModel.setResetMethod(DCSignInAccountType.mobile);

                    // The verification screen can read this value from the shared repository to
                    // know where the flow started.
                    repository.setLastScreenName("DCResetPasswordFragment");
                    DCVerifyAccountFragment fragment = DCVerifyAccountFragment.getInstance(repository);
                    replaceFragment(fragment, true);
                }
            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resetMethodData != null && resetMethodData.getEmail() != null){
                    viewModel.setAccount(resetMethodData.getEmail());
                    viewModel.setResetMethod(DCSignInAccountType.email);

                    repository.setLastScreenName("DCResetPasswordFragment");
                    DCVerifyAccountFragment fragment = DCVerifyAccountFragment.getInstance(repository);
                    replaceFragment(fragment, true);
                }
            }
        });

    }
}
