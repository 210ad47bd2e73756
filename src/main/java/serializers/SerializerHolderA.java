package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerZ.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderA {
    public final KSerializer serializer() {
        return UsedSerializerZ.INSTANCE;
    }
}
