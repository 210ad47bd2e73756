package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerF0b.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderG0b {
    public final KSerializer serializer() {
        return UsedSerializerF0b.INSTANCE;
    }
}
