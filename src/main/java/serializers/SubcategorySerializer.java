/*
 * Returns the value of Subcategory's cached serializer delegate, cast to KSerializer; a value of
 * any other type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Subcategory;
import kotlinx.serialization.KSerializer;

public final class SubcategorySerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsAccount$Subcategory.$cachedSerializer$delegate.getValue();
    }
}
