package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAuthorizationSession$Flow;
import kotlinx.serialization.KSerializer;

/**
 * Returns the value of the authorization session Flow enum's cached serializer delegate, cast to
 * KSerializer; a value of another type throws ClassCastException.
 */
public final class FlowSerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsAuthorizationSession$Flow.$cachedSerializer$delegate.getValue();
    }
}
