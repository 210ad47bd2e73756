/*
 * Ties FinancialConnectionsAccount$Category to FallbackEnumSerializer by passing all of its
 * constants and UNKNOWN as the defaultValue.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Category;
import enumserializers.FallbackEnumSerializer;

public final class CategoryEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array on each call.
     */
    public static final CategoryEnumSerializer INSTANCE = new CategoryEnumSerializer(
            FinancialConnectionsAccount$Category.values(), FinancialConnectionsAccount$Category.UNKNOWN);

    public CategoryEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
