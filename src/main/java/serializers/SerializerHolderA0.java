package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerZ0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderA0 {
    public final KSerializer serializer() {
        return UsedSerializerZ0.INSTANCE;
    }
}
