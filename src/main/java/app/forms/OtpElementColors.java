/*
 * Value object for two colors packed as longs, the selected border and the placeholder. Equality
 * compares them through ColorWithAlpha.isEqual rather than raw ==, and toString prints each one
 * through ColorWithAlpha.describe.
 */
package app.forms;

import app.graphics.ColorWithAlpha;
import asia.diningcity.android.adapters.AdapterUtils;

public final class OtpElementColors {
    public final long selectedBorder;
    public final long placeholder;

    public OtpElementColors(long selectedBorder, long placeholder) {
        this.selectedBorder = selectedBorder;
        this.placeholder = placeholder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpElementColors)) {
            return false;
        }
        OtpElementColors other = (OtpElementColors) obj;
        // Both colors must match; the first mismatch returns false.
        if (!ColorWithAlpha.isEqual(selectedBorder, other.selectedBorder)) {
            return false;
        }
        if (!ColorWithAlpha.isEqual(placeholder, other.placeholder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashSeed = ColorWithAlpha.hashSeed;
        // Combines the two Long hashes with a 31 multiplier; border hash 1 and placeholder hash 3
        // give 3 + 1*31 = 34.
        return Long.hashCode(placeholder)
                + (Long.hashCode(selectedBorder) * 31);
    }

    @Override
    public final String toString() {
        return AdapterUtils.concatFive(
                "OTPElementColors(selectedBorder=",
                ColorWithAlpha.describe(selectedBorder),
                ", placeholder=",
                ColorWithAlpha.describe(placeholder),
                ")"
        );
    }
}
