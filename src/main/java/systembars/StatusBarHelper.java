package systembars;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/**
 * Lays windows out behind the system bars on API 30 and up, where the system UI visibility flags
 * are replaced by window insets.
 */
@RequiresApi(Build.VERSION_CODES.R)
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Draws the content behind both the status and the navigation bar. */
    public static void applyEdgeToEdge(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    /** Draws the content behind a status bar without the translucent scrim. */
    public static void prepareTransparentWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setDecorFitsSystemWindows(false);
    }

    /** Same as {@link #prepareTransparentWindow}: the status bar color set on the window shows. */
    public static void prepareWindow(Window window) {
        prepareTransparentWindow(window);
    }

    /** Dark status bar icons, for a light status bar color. */
    public static void applyLightStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        applyLightStatusBar(window.getInsetsController());
    }

    /** Dark status bar icons; the other appearance bits are kept. */
    public static void applyLightStatusBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
