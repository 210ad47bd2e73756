/*
 * Ties the Cancelled$Reason enum to FallbackEnumSerializer by passing all of its constants and
 * UNKNOWN as the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsSession$StatusDetails$Cancelled$Reason;
import enumserializers.FallbackEnumSerializer;

public final class CancelReasonEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built when the class loads; values() hands the superclass a new
     * array on each call.
     */
    public static final CancelReasonEnumSerializer INSTANCE = new CancelReasonEnumSerializer(
            FinancialConnectionsSession$StatusDetails$Cancelled$Reason.values(),
            FinancialConnectionsSession$StatusDetails$Cancelled$Reason.UNKNOWN);

    public CancelReasonEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
