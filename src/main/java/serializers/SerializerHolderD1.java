package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerC1.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderD1 {
    public final KSerializer serializer() {
        return UsedSerializerC1.INSTANCE;
    }
}
