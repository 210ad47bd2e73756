/*
 * A two-argument suspend lambda that takes a String and passes it, wrapped in a new h_2, to the
 * view model's d method. invoke builds a fresh instance through create, which carries over the
 * captured view model and stores the String in value. It then runs invokeSuspend once with Unit,
 * and that body returns Unit without suspending.
 */
package app.features.linksignup;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.networkinglinksignup.h_2;

import core.Unit;

import app.platform.util.CompatUtils;

import continuations.SuspendLambda;
import coroutinecontext.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;

public final class NetworkingLinkSignupEmailCollector extends SuspendLambda implements Function2 {
    /**
     * Set only by create, so each invocation keeps its own String apart from any other call in
     * progress.
     */
    public Object value;
    public final NetworkingLinkSignupViewModel viewModel;

    public NetworkingLinkSignupEmailCollector(NetworkingLinkSignupViewModel viewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        NetworkingLinkSignupEmailCollector collector = new NetworkingLinkSignupEmailCollector(this.viewModel, continuation);
        collector.value = input;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any argument that is not a String fails here with ClassCastException before the view
        // model is touched.
        return ((NetworkingLinkSignupEmailCollector) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(obj);
        this.viewModel.d(new h_2((String) this.value));
        return Unit.INSTANCE;
    }
}
