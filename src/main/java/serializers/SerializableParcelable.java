/*
 * Abstract Parcelable base whose kotlinx serializer is UsedParcelableSerializer, bound through the
 * @Serializable annotation and also reachable through its static Companion.
 */
package serializers;

import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import parcelserializers.UsedParcelableSerializer;

@Serializable(
   with = UsedParcelableSerializer.class
)
public abstract class SerializableParcelable implements Parcelable {
   public static final CompanionSerializer Companion = new CompanionSerializer();
}
