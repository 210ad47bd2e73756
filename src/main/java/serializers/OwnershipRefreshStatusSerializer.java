/*
 * Returns the value of OwnershipRefresh$Status's cached serializer delegate, cast to KSerializer;
 * a value of another type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.OwnershipRefresh$Status;
import kotlinx.serialization.KSerializer;

public final class OwnershipRefreshStatusSerializer {
    public final KSerializer serializer() {
        return (KSerializer) OwnershipRefresh$Status.$cachedSerializer$delegate.getValue();
    }
}
