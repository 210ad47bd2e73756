package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerW.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderX {
    public final KSerializer serializer() {
        return UsedSerializerW.INSTANCE;
    }
}
