package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerC0b.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderD0b {
    public final KSerializer serializer() {
        return UsedSerializerC0b.INSTANCE;
    }
}
