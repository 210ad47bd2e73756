/*
 * Returns the value of the Cancelled$Reason enum's cached serializer delegate, cast to
 * KSerializer; a value of another type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsSession$StatusDetails$Cancelled$Reason;
import kotlinx.serialization.KSerializer;

public final class CancelReasonSerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsSession$StatusDetails$Cancelled$Reason.$cachedSerializer$delegate.getValue();
    }
}
