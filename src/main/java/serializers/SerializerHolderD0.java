package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerC0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderD0 {
    public final KSerializer serializer() {
        return UsedSerializerC0.INSTANCE;
    }
}
