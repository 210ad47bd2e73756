/*
 * Returns the value of the account Status enum's cached serializer delegate, cast to KSerializer;
 * any other type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Status;
import kotlinx.serialization.KSerializer;

public final class StatusSerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsAccount$Status.$cachedSerializer$delegate.getValue();
    }
}
