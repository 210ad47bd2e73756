package content;

import androidx.core.content.ContextCompat;

/** The AndroidX context helpers (permission checks) under the name some callers use. */
public final class ContextPermissions extends ContextCompat {
    private ContextPermissions() {
    }
}
