/*
 * Returns the value of the session Status enum's cached serializer delegate, cast to KSerializer;
 * any other type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsSession$Status;
import kotlinx.serialization.KSerializer;

public final class SessionStatusSerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsSession$Status.$cachedSerializer$delegate.getValue();
    }
}
