/*
 * Returns the value of Permissions' cached serializer delegate, cast to KSerializer; a value of
 * any other type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Permissions;
import kotlinx.serialization.KSerializer;

public final class PermissionsSerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsAccount$Permissions.$cachedSerializer$delegate.getValue();
    }
}
