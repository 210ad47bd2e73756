package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAuthorizationSession$Flow;
import enumserializers.FallbackEnumSerializer;

/**
 * Ties the authorization session's Flow enum to FallbackEnumSerializer by passing all of its
 * constants and UNKNOWN as the defaultValue argument.
 */
public final class FlowEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array on each call.
     */
    public static final FlowEnumSerializer INSTANCE = new FlowEnumSerializer(
            FinancialConnectionsAuthorizationSession$Flow.values(),
            FinancialConnectionsAuthorizationSession$Flow.UNKNOWN);

    public FlowEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
