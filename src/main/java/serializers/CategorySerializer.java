package serializers;

import com.stripe.android.financialconnections.model.FinancialConnectionsAccount$Category;
import kotlinx.serialization.KSerializer;

/**
 * Returns the value of Category's cached serializer delegate, cast to KSerializer; a value of any
 * other type throws ClassCastException.
 */
public final class CategorySerializer {
    public final KSerializer serializer() {
        return (KSerializer) FinancialConnectionsAccount$Category.$cachedSerializer$delegate.getValue();
    }
}
