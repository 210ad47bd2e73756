/*
 * Value type for one vertical bias: align turns it into an integer offset, and equals, hashCode
 * and toString use only the bias.
 */
package alignment;

public final class Vertical {
    public final float bias;

    public Vertical(float bias) {
        this.bias = bias;
    }

    /**
     * The offset is (1 + bias) * (start - size) / 2, which roundToInt turns into an int. With size 10 and
     * start 30, bias -1, 0 and 1 give 0, 10 and 20.
     */
    public final int align(int size, int start) {
        // Dividing by 2.0f keeps the half: size 10 and start 15 give 2.5, and bias 0 rounds that
        // to 3, since roundToInt rounds ties up. A start below size gives a negative offset, and a
        // NaN bias makes roundToInt throw.
        return kotlin.math.MathKt.roundToInt((1 + bias) * ((start - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        else if(!(obj instanceof Vertical)) {
            return false;
        }
        else {
            Vertical largestDim = (Vertical)obj;
            // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN, which
            // agrees with Float.hashCode below.
            return java.lang.Float.compare(bias, largestDim.bias) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return java.lang.Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder("Vertical(bias=");
        v0.append(bias);
        v0.append(')');
        return v0.toString();
    }
}
