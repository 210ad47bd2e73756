/*
 * A two-argument suspend lambda that, for each SignupSessionState it receives, calls G_2.t twice
 * with the view model's b_3 and the argument 3. The first call gets a new
 * NetworkingLinkSignupFetchAccounts and the second a new NetworkingLinkSignupSyncAccounts, both
 * built from the same view model and state. invoke creates a fresh instance holding the state in
 * value and runs invokeSuspend once, which returns Unit right after the two calls.
 */
package app.features.linksignup;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;

import core.Unit;

import app.platform.util.CompatUtils;

import continuations.SuspendLambda;
import coroutinecontext.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;

import kotlinx.coroutines.G_2;

public final class NetworkingLinkSignupLookupAccount extends SuspendLambda implements Function2 {
    public Object value;
    public final NetworkingLinkSignupViewModel viewModel;

    public NetworkingLinkSignupLookupAccount(NetworkingLinkSignupViewModel viewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        NetworkingLinkSignupLookupAccount lookup = new NetworkingLinkSignupLookupAccount(this.viewModel, continuation);
        lookup.value = input;
        return lookup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of any other type throws ClassCastException here.
        return ((NetworkingLinkSignupLookupAccount) create((SignupSessionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(obj);
        // Read once, so both calls below receive the identical state object.
        SignupSessionState signupSessionState = (SignupSessionState) this.value;
        NetworkingLinkSignupViewModel networkingLinkSignupViewModel = this.viewModel;
        G_2.t(networkingLinkSignupViewModel.b_3, null, null, new NetworkingLinkSignupFetchAccounts(networkingLinkSignupViewModel, signupSessionState, null), 3);
        NetworkingLinkSignupViewModel networkingLinkSignupViewModel2 = this.viewModel;
        // The view model is read again from the field, but it is final, so both bodies get the
        // same instance.
        G_2.t(networkingLinkSignupViewModel2.b_3, null, null, new NetworkingLinkSignupSyncAccounts(networkingLinkSignupViewModel2, signupSessionState, null), 3);
        return Unit.INSTANCE;
    }
}
