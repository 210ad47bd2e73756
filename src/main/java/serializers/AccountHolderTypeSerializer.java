/*
 * Returns the value of AccountHolder$Type's cached serializer delegate, cast to KSerializer.
 */
package serializers;

import com.stripe.android.financialconnections.model.AccountHolder$Type;
import kotlinx.serialization.KSerializer;

public final class AccountHolderTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) AccountHolder$Type.$cachedSerializer$delegate.getValue();
    }
}
