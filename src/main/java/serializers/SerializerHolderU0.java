package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerT0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderU0 {
    public final KSerializer serializer() {
        return UsedSerializerT0.INSTANCE;
    }
}
