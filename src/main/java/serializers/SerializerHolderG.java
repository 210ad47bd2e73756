package serializers;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the shared UsedSerializerF.INSTANCE as this holder's KSerializer.
 */
public final class SerializerHolderG {
    public final KSerializer serializer() {
        return UsedSerializerF.INSTANCE;
    }
}
