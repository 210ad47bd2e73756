/*
 * Ties ManualEntryMode to FallbackEnumSerializer by passing all of its constants and UNKNOWN as
 * the defaultValue argument.
 */
package serializers;

import com.stripe.android.financialconnections.model.ManualEntryMode;
import enumserializers.FallbackEnumSerializer;

public final class ManualEntryModeEnumSerializer extends FallbackEnumSerializer {
    /**
     * A single shared instance is built at class load; values() returns a new array on each call.
     */
    public static final ManualEntryModeEnumSerializer INSTANCE = new ManualEntryModeEnumSerializer(
            ManualEntryMode.values(), ManualEntryMode.UNKNOWN);

    public ManualEntryModeEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
