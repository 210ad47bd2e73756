package serializers;

import kotlinx.serialization.KSerializer;
import parcelserializers.UsedParcelableSerializer;

public final class CompanionSerializer {
    public final KSerializer serializer() {
        // Must return the same serializer named in SerializableParcelable's @Serializable
        // annotation.
        return UsedParcelableSerializer.INSTANCE;
    }
}
