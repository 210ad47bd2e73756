package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerK0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderL0 {
    public final KSerializer serializer() {
        return UsedSerializerK0.INSTANCE;
    }
}
