package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerT.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderU {
    public final KSerializer serializer() {
        return UsedSerializerT.INSTANCE;
    }
}
