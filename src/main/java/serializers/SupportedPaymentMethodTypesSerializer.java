/*
 * Returns the value of the SupportedPaymentMethodTypes enum's cached serializer delegate, cast to
 * KSerializer; a value of another type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$SupportedPaymentMethodTypes;
import kotlinx.serialization.KSerializer;

public final class SupportedPaymentMethodTypesSerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsAccount$SupportedPaymentMethodTypes.$cachedSerializer$delegate.getValue();
    }
}
