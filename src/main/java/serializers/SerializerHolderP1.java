package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerO1.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderP1 {
    public final KSerializer serializer() {
        return UsedSerializerO1.INSTANCE;
    }
}
