package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerW0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderX0 {
    public final KSerializer serializer() {
        return UsedSerializerW0.INSTANCE;
    }
}
