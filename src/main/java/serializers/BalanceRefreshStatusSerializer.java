/*
 * Returns the value of BalanceRefresh$BalanceRefreshStatus's cached serializer delegate, cast to
 * KSerializer; a value of another type makes the cast throw ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.BalanceRefresh$BalanceRefreshStatus;
import kotlinx.serialization.KSerializer;

public final class BalanceRefreshStatusSerializer {
    public final KSerializer serializer() {
        return (KSerializer) BalanceRefresh$BalanceRefreshStatus.$cachedSerializer$delegate.getValue();
    }
}
