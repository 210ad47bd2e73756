/*
 * Ties FinancialConnectionsAccount$Status to FallbackEnumSerializer by passing all of its
 * constants and UNKNOWN as the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Status;
import enumserializers.FallbackEnumSerializer;

public final class StatusEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array each call.
     */
    public static final StatusEnumSerializer INSTANCE = new StatusEnumSerializer(
            FinancialConnectionsAccount$Status.values(), FinancialConnectionsAccount$Status.UNKNOWN);

    public StatusEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
