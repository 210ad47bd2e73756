package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerP0.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderQ0 {
    public final KSerializer serializer() {
        return UsedSerializerP0.INSTANCE;
    }
}
