/*
 * Returns the static field a of d_2 unchanged as a KSerializer.
 */
package serializers;

import kotlinx.serialization.KSerializer;

public final class AccountSerializerHolderS0 {
    public final KSerializer serializer() {
        return com.stripe.android.financialconnections.model.d_2.a;
    }
}
