package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerV0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderW0 {
    public final KSerializer serializer() {
        return UsedSerializerV0.INSTANCE;
    }
}
