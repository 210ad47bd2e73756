/*
 * A two-argument suspend lambda that ignores the FinancialConnectionsSessionManifest it receives
 * and calls e(true) on the view model's f. create does not store the input and only copies the
 * captured view model into a fresh instance. invoke casts the argument, builds that instance and
 * runs invokeSuspend once with Unit, which ends without suspending.
 */
package app.features.linksignup;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import core.Unit;

import app.platform.util.CompatUtils;

import continuations.SuspendLambda;
import coroutinecontext.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;

public final class NetworkingLinkSignupManifestHandler extends SuspendLambda implements Function2 {
    public final NetworkingLinkSignupViewModel viewModel;

    public NetworkingLinkSignupManifestHandler(NetworkingLinkSignupViewModel viewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // input is dropped, so every call does the same thing whatever manifest arrives.
        return new NetworkingLinkSignupManifestHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast still rejects non-manifest arguments with ClassCastException even though the
        // value is unused.
        return ((NetworkingLinkSignupManifestHandler) create((FinancialConnectionsSessionManifest) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(obj);
        this.viewModel.f.e(true);
        return Unit.INSTANCE;
    }
}
