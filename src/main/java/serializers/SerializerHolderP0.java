package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerJ0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderP0 {
    public final KSerializer serializer() {
        return UsedSerializerJ0.INSTANCE;
    }
}
