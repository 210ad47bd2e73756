package activity;

import androidx.core.app.ActivityCompat;

/** The AndroidX activity helpers (permission requests) under the name some callers use. */
public final class ActivityPermissions extends ActivityCompat {
    private ActivityPermissions() {
    }
}
