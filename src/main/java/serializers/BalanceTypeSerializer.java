/*
 * Returns the value of Balance$Type's cached serializer delegate, cast to KSerializer; any other
 * type makes the cast throw.
 */
package serializers;

import com.stripe.android.financialconnections.model.Balance$Type;
import kotlinx.serialization.KSerializer;

public final class BalanceTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) Balance$Type.$cachedSerializer$delegate.getValue();
    }
}
