/*
 * Returns the value of ManualEntryMode's cached serializer delegate, cast to KSerializer; any
 * other type throws ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.ManualEntryMode;
import kotlinx.serialization.KSerializer;

public final class ManualEntryModeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ManualEntryMode.$cachedSerializer$delegate.getValue();
    }
}
