package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerS0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderT0 {
    public final KSerializer serializer() {
        return UsedSerializerS0.INSTANCE;
    }
}
