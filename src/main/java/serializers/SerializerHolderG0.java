package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerF0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderG0 {
    public final KSerializer serializer() {
        return UsedSerializerF0.INSTANCE;
    }
}
