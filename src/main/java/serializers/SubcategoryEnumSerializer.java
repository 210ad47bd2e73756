/*
 * Ties FinancialConnectionsAccount$Subcategory to FallbackEnumSerializer by passing all of its
 * constants and UNKNOWN as the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Subcategory;
import enumserializers.FallbackEnumSerializer;

public final class SubcategoryEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array on each call.
     */
    public static final SubcategoryEnumSerializer INSTANCE = new SubcategoryEnumSerializer(
            FinancialConnectionsAccount$Subcategory.values(), FinancialConnectionsAccount$Subcategory.UNKNOWN);

    public SubcategoryEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
