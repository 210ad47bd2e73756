/*
 * Shows the sign-in screen, whose Facebook button opens the user agreement dialog and logs a
 * tracking event. Two view-model streams then drive Facebook login. The first stores the SDK
 * callback manager in a field, and the second starts the SDK login with that stored manager. The
 * login only receives a usable manager if the first stream has emitted before the permission
 * request arrives.
 */
package asia.diningcity.android.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

public class DCSignInFragment extends DCSignInBaseFragment {
    /* initial variables */
    private final String TAG = DCSignInFragment.class.getSimpleName();

    /* call back manager */
    CallbackManager callbackManager;


    /* constructor */
    public DCSignInFragment() {
    }

    /**
     * Sets the repository field directly after construction, so only instances made here have it;
     * the no-arg constructor leaves it unset.
     */
    public static DCSignInFragment getInstance(DCAuthRepository repository) {
        DCSignInFragment fragment = new DCSignInFragment();
        fragment.repository = repository;
        return fragment;
    }

    /* life cycle */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /* RxJava binding */
    @Override
    protected void initRx() {
        super.initRx();

        /* Facebook sign-in button: show user agreement and track the event */
        facebookImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserAgreementDialog(DCSignInAccountType.facebook);
                // Logs the screen, the login action and the Facebook account type as one event,
                // each passed as its id.
                DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenLoginOrSignUp.id(),
                        DCEventNameType.login.id(), DCSignInAccountType.facebook.id());
            }
        });


    }

    /* bind live data from viewModel */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        /* --- initial facebook call back manager when get callbackManager from viewModel --- */
        viewModel.getFacebookCallbackManagerMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CallbackManager>() {
            @Override
            public void onChanged(CallbackManager callbackManager) {
                // Kept in a field because the permission observer below needs this same manager
                // when it starts the login.
                DCSignInFragment.this.callbackManager = callbackManager;
            }
        });
        /*  ---login with facebook request read permission after got callback ---  */
        viewModel.getNeedFacebookPermissionLiveData().observe(getViewLifecycleOwner(), needFacebookPermission -> {
            // Only a true value starts a login, so emitting false does nothing.
            if (needFacebookPermission) {
                List<String> permissionNeeds = Arrays.asList("public_profile", "email");
                LoginManager loginManager = LoginManager.getInstance();
                // Passing the fragment and the stored callback manager makes the SDK deliver the
                // login result to whatever callback is registered on that manager.
                loginManager.logInWithReadPermissions(this, callbackManager, permissionNeeds);
            }
        });
    }
}
