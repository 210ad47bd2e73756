/*
 * Returns the static field a of t_2 unchanged as a KSerializer.
 */
package serializers;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerHolderF1 {
    public final KSerializer serializer() {
        return com.stripe.android.financialconnections.model.t_2.a;
    }
}
