package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerY0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderZ0 {
    public final KSerializer serializer() {
        return UsedSerializerY0.INSTANCE;
    }
}
