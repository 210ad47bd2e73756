package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerC.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderD {
    public final KSerializer serializer() {
        return UsedSerializerC.INSTANCE;
    }
}
