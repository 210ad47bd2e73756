package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerL1.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderM1 {
    public final KSerializer serializer() {
        return UsedSerializerL1.INSTANCE;
    }
}
