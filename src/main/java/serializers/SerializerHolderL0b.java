package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerK0b.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderL0b {
    public final KSerializer serializer() {
        return UsedSerializerK0b.INSTANCE;
    }
}
