package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerK.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderL1 {
    public final KSerializer serializer() {
        return UsedSerializerK.INSTANCE;
    }
}
