/*
 * Ties FinancialConnectionsAccount$Permissions to FallbackEnumSerializer by passing all of its
 * constants and UNKNOWN as the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Permissions;
import enumserializers.FallbackEnumSerializer;

public final class PermissionsEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array on each call.
     */
    public static final PermissionsEnumSerializer INSTANCE = new PermissionsEnumSerializer(
            FinancialConnectionsAccount$Permissions.values(), FinancialConnectionsAccount$Permissions.UNKNOWN);

    public PermissionsEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
