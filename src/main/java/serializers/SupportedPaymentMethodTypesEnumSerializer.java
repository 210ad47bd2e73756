/*
 * Ties FinancialConnectionsAccount$SupportedPaymentMethodTypes to FallbackEnumSerializer by
 * passing all of its constants, with UNKNOWN as the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$SupportedPaymentMethodTypes;
import enumserializers.FallbackEnumSerializer;

public final class SupportedPaymentMethodTypesEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built when the class loads; values() hands the superclass a new
     * array on each call, so the enum's own constants are not shared.
     */
    public static final SupportedPaymentMethodTypesEnumSerializer INSTANCE = new SupportedPaymentMethodTypesEnumSerializer(
            FinancialConnectionsAccount$SupportedPaymentMethodTypes.values(),
            FinancialConnectionsAccount$SupportedPaymentMethodTypes.UNKNOWN);

    public SupportedPaymentMethodTypesEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
