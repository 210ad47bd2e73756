package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerR1.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderS1 {
    public final KSerializer serializer() {
        return UsedSerializerR1.INSTANCE;
    }
}
