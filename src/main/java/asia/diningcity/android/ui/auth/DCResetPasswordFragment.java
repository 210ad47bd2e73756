/*
 * Shows a reset-password screen with mobile and email method tabs, backed by a
 * ResetPasswordMethodViewModel built from a SignUpRepository. createContentView inflates and wires
 * the view only once and caches it in rootView. Every call then attaches the state and loading
 * observers to the current view lifecycle. onDestroyView detaches the cached view from its old
 * parent so it can be returned again. onPause disposes loadingHelper and onResume replaces it with
 * a fresh one. updateMethodTabs paints the tab backgrounds from selectedMethod.
 */
package asia.diningcity.android.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.auth.viewmodels.ResetPasswordMethodViewModel;
import asia.diningcity.android.ui.auth.viewmodels.ResetPasswordMethodViewModelFactory;

import app.enums.AppState;
import app.enums.AuthMethod;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCResetPasswordFragment extends DCBaseFragment {

    /**
     * A disposed CompositeDisposable disposes anything added to it straight away, which is why
     * onResume swaps in a new instance after onPause has disposed this one.
     */
    public CompositeDisposable loadingHelper = new CompositeDisposable();
    /**
     * Cleared in onPause, at the same moment the loading helper is disposed.
     */
    public Boolean wasLoading = false;

    public SignUpRepository repository;
    public ResetPasswordMethodViewModel viewModel;
    public View rootView;
    public View mobileTab;
    public View emailTab;
    public DsTextView mobileLabel;
    public DsTextView emailLabel;
    public DsButtonView submitButton;
    public DsTextView messageText;
    public View iconContainer;
    public DsIconView iconView;
    public DsTextView iconLabelView;

    public DCResetPasswordMethodModel methodModel;
    /**
     * Mobile is selected until something changes it; updateMethodTabs reads this value to choose
     * the backgrounds.
     */
    public AuthMethod selectedMethod = AuthMethod.mobile;

//    region LifeCycle

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The view is inflated and wired only once. rootView survives onDestroyView, so later
        // calls return the cached view without binding again; the observers are bound to each
        // new view lifecycle.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);

            (rootView.findViewById(R.id.root_view65)).setOnClickListener(new ResetPasswordClickListener(this, 0));

            mobileTab = rootView.findViewById(R.id.tabMobile);
            mobileLabel = rootView.findViewById(R.id.labelMobile);

            emailLabel = rootView.findViewById(R.id.labelEmail);
            emailTab = rootView.findViewById(R.id.tabEmail);
            submitButton = rootView.findViewById(R.id.submit_button_2);
            messageText = rootView.findViewById(R.id.messageText);
            iconContainer = rootView.findViewById(R.id.iconContainer);

            // If the layout has no icon container, iconView and iconLabelView stay null, so any
            // code using them must check for null.
            if (iconContainer != null) {
                iconView = iconContainer.findViewById(R.id.icon);
                iconLabelView = iconContainer.findViewById(R.id.iconText);
            }

            ResetPasswordMethodViewModelFactory factory = new ResetPasswordMethodViewModelFactory();
            // The factory gets whatever repository holds at this point, so it must be assigned
            // before the view is first created; a screen the system restores takes the login
            // screen's shared one.
            if (repository == null) repository = AppState.authRepository;
            factory.repository = repository;
            viewModel = new ViewModelProvider(this, factory).get(ResetPasswordMethodViewModel.class);

            // Publishes the current state into the LiveData, so the observers attached below get
            // it as soon as they become active.
            viewModel.stateLiveData.setValue(viewModel.state);
        }
        // Observers are tied to getViewLifecycleOwner, so they are removed when the view is
        // destroyed. Adding them on every call therefore does not pile up duplicates.
        viewModel.stateLiveData.observe(
                this.getViewLifecycleOwner(), new ResetPasswordObserver(this, 0));
        viewModel.loadingLiveData.observe(
                this.getViewLifecycleOwner(), new ResetPasswordObserver(this, 1));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cached rootView is still attached to the old container. Adding a view that already
        // has a parent throws IllegalStateException, so it is removed here before the next
        // createContentView returns it.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disposal runs only once; a helper that was already disposed is left alone.
        if (loadingHelper != null && !loadingHelper.isDisposed()){
            wasLoading = false;
            loadingHelper.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (loadingHelper == null || loadingHelper.isDisposed()) {
            loadingHelper = new CompositeDisposable();
        }
    }

    // region UI

    public final void updateMethodTabs() {
        // Mobile selected: the mobile tab gets the left-rounded shape and the email tab the right
        // one. Email selected: the two shapes are swapped.
        if (this.selectedMethod == AuthMethod.mobile) {
            this.mobileTab.setBackgroundResource(R.drawable.left_rect_shape_light);
            this.emailTab.setBackgroundResource(R.drawable.right_rect_shape_light);
        } else {
            this.mobileTab.setBackgroundResource(R.drawable.right_rect_shape_light);
            this.emailTab.setBackgroundResource(R.drawable.left_rect_shape_light);
        }
    }

}
