/*
 * Immutable value pairing two flags, with equality, hashing and the text form all based on both.
 */
package app.manualentry;

public final class ManualEntryPayload {
    public final boolean verifyWithMicrodeposits;
    public final boolean customManualEntry;

    public ManualEntryPayload(boolean verifyWithMicrodeposits, boolean customManualEntry) {
        this.verifyWithMicrodeposits = verifyWithMicrodeposits;
        this.customManualEntry = customManualEntry;
    }

    @Override
    public final String toString() {
        return "Payload(verifyWithMicrodeposits=" + this.verifyWithMicrodeposits + ", customManualEntry=" + this.customManualEntry + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * verify + custom, so the four combinations give 0, 1, 31 and 32. These
        // values are distinct and consistent with equals.
        int verify = this.verifyWithMicrodeposits ? 1 : 0;
        int hash = verify * 31;
        int custom = this.customManualEntry ? 1 : 0;
        return hash + custom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any object that is not a ManualEntryPayload, including null, is unequal.
        if (!(object instanceof ManualEntryPayload)) {
            return false;
        }
        ManualEntryPayload other = (ManualEntryPayload) object;
        if (this.verifyWithMicrodeposits != other.verifyWithMicrodeposits) {
            return false;
        }
        return this.customManualEntry == other.customManualEntry;
    }
}
