/*
 * Value object that pairs a title font and a description font as ints, with equality, hashing and
 * text all built from both fields.
 */
package asia.diningcity.android.ui.event.landing;

import asia.diningcity.android.adapters.AdapterUtils;

public final class FontInfo {

    public final int titleFont;
    public final int descFont;

    public FontInfo(int titleFont, int descFont) {
        this.titleFont = titleFont;
        this.descFont = descFont;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FontInfo)) {
            return false;
        }
        // Two instances are equal only when both ints match, and because the class is final no
        // subclass can change this.
        FontInfo other = (FontInfo) o;
        if (titleFont != other.titleFont) {
            return false;
        }
        return descFont == other.descFont;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times titleFont plus descFont, so (2, 3) hashes to 65.
        int result = Integer.hashCode(titleFont) * 31;
        return Integer.hashCode(descFont) + result;
    }

    @Override
    public final String toString() {
        return AdapterUtils.appendAndBuild(new StringBuilder("FontInfo(titleFont=").append(titleFont).append(", descFont="), descFont, ")");
    }

}
