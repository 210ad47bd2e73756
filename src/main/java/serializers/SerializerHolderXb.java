package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerWb.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderXb {
    public final KSerializer serializer() {
        return UsedSerializerWb.INSTANCE;
    }
}
