package text;

import kotlin.text.StringsKt;

/** Text trimming as the form watchers use it. */
public final class StringSearch {
    private StringSearch() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
