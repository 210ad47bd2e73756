package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerCb.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderDb {
    public final KSerializer serializer() {
        return UsedSerializerCb.INSTANCE;
    }
}
