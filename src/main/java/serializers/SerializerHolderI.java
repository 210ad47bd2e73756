package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerG.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderI {
    public final KSerializer serializer() {
        return UsedSerializerG.INSTANCE;
    }
}
