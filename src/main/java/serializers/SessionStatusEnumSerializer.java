/*
 * Ties FinancialConnectionsSession$Status to FallbackEnumSerializer by passing all of its
 * constants and UNKNOWN as the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsSession$Status;
import enumserializers.FallbackEnumSerializer;

public final class SessionStatusEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array on each call.
     */
    public static final SessionStatusEnumSerializer INSTANCE = new SessionStatusEnumSerializer(
            FinancialConnectionsSession$Status.values(), FinancialConnectionsSession$Status.UNKNOWN);

    public SessionStatusEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
