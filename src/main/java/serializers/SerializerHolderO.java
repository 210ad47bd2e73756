package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerN.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderO {
    public final KSerializer serializer() {
        return UsedSerializerN.INSTANCE;
    }
}
