/*
 * Returns the static field a of a_2 unchanged as a KSerializer.
 */
package serializers;

import kotlinx.serialization.KSerializer;

public final class AccountSerializerHolderZ {
    public final KSerializer serializer() {
        return com.stripe.android.financialconnections.model.a_2.a;
    }
}
