package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerQ.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderR {
    public final KSerializer serializer() {
        return UsedSerializerQ.INSTANCE;
    }
}
