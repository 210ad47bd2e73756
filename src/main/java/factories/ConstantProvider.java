/*
 * Supplies fixed values selected by an integer id. Each get switches on the id and either returns
 * a constant or builds a new object. Ids 1, 3, 5, 8 and 11 all return Boolean.FALSE, and ids 0 and
 * 2 return EventReporter$Mode values. Ids 7, 9 and 13 and the default branch construct new objects
 * on every call. Any id outside 0 to 13, including a negative one, falls to the default branch and
 * gets a new AddressDetailsHolder. Components usually pass these providers to
 * DoubleCheckProvider.of.
 */
package factories;

import options.ImageOptions;

import config.ConfigWrapper;

import configs.ConfigDefaults;

import components.DefaultComponent;

import com.stripe.android.financialconnections.repository.SaveToLinkWithStripeSucceededRepository$State;
import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.P_2;
import kotlinx.coroutines.internal.r_2;

import store.StateStore;
import store.StoreAction;

import app.address.AddressDetailsHolder;
import app.account.ui.SavedStateStore;
import contexts.ContextCombiner;
import headers.BetaHeaders;
import sets.Stateful;
import states.InitialState;

public final class ConstantProvider implements y8.d_2 {

    public final int id;

    public ConstantProvider(final int id, final Object providers2) {
        this.id = id;
    }

    public ConstantProvider(final int id) {
        this.id = id;

    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                EventReporter$Mode result0 = EventReporter$Mode.Custom;
                SavedStateStore.requireValue(result0);
                return result0;
            case 1:
                return Boolean.FALSE;
            case 2:
                EventReporter$Mode result1 = EventReporter$Mode.Complete;
                SavedStateStore.requireValue(result1);
                return result1;
            case 3:
                return Boolean.FALSE;
            case 4:
                // Returns a set that holds the single string "PaymentSheet".
                return Stateful.singleton("PaymentSheet");
            case 5:
                return Boolean.FALSE;
            case 6:
                kotlinx.coroutines.scheduling.f_2 dispatcher = P_2.a;
                B9.d_2 loadedDispatcher = r_2.a;
                SavedStateStore.requireValue(loadedDispatcher);
                return loadedDispatcher;
            case 7:
                // Wraps a one-element set that holds the beta header string, passing 0 as the
                // second argument.
                return new BetaHeaders(Stateful.singleton("financial_connections_client_api_beta=v1"), 0);
            case 8:
                return Boolean.FALSE;
            case 9:
                // Builds one scope and passes it to both the StateStore and the ImageOptions, so
                // the two share it.
                kotlinx.coroutines.internal.e_2 scope = G_2.a(ContextCombiner.combine(G_2.b(), P_2.a));
                SaveToLinkWithStripeSucceededRepository$State state = new SaveToLinkWithStripeSucceededRepository$State(null, 1, null);
                h9.j_2 emptyContext;
                // The assignment inside the argument keeps h9.j_2.a in emptyContext, so
                // ImageOptions below receives the same value as the store.
                StateStore store = new StateStore(state, scope, emptyContext = h9.j_2.a);
                StoreAction someAction = StoreAction.DEFAULT;
                ImageOptions ioptions = new ImageOptions(true, store, scope, emptyContext, someAction);
                ConfigWrapper wrappedConfig = new ConfigWrapper(ioptions);
                return wrappedConfig;
            case 10:
                InitialState initialState = InitialState.DEFAULT;
                // Returns whatever a_2.g produces for InitialState.DEFAULT, typed as Object.
                Object flow = android.support.v4.media.session.a_2.g(initialState);
                return flow;
            case 11:
                return Boolean.FALSE;
            case 12:
                ConfigDefaults defaults = ConfigDefaults.INSTANCE;
                SavedStateStore.requireValue(defaults);
                return defaults;
            case 13:
                DefaultComponent theComponent = new DefaultComponent();
                return theComponent;
            // Covers every id not listed above.
            default:
                AddressDetailsHolder addressDetailsHolder = new AddressDetailsHolder();
                return addressDetailsHolder;
        }
    }
}
