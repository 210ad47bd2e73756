/*
 * Returns the static field a of r_2 unchanged as a KSerializer.
 */
package serializers;

import kotlinx.serialization.KSerializer;

public final class AccountSerializerHolderI0 {
    public final KSerializer serializer() {
        return com.stripe.android.financialconnections.model.r_2.a;
    }
}
