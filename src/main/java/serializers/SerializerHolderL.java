package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerI.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderL {
    public final KSerializer serializer() {
        return UsedSerializerI.INSTANCE;
    }
}
