package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.enums.AppLanguage;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.me.DCLanguageFragment;
import asia.diningcity.android.utilities.PreferenceUtils;
import server.StandInServer;

/** Me tab, Language, a pick is saved and MainActivity starts again in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        // Cleared before the server stops so that a manager refusing exit does not outlive this
        // test and reach later tests in the same JVM.
        System.setSecurityManager(null);
        server.stop();
    }

    @Test
    @SuppressWarnings("removal")
    public void pickedLanguageIsSavedAndMainRestarts() throws Exception {
        AppStart.installProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.runLooper(2000);
        main.bottomNavigationView.setSelectedItemId(R.id.page_account);
        AppStart.runLooper(2000);
        AppStart.shownScreen(main).getView().findViewById(R.id.rowLanguage).performClick();
        AppStart.runLooper(1000);
        Fragment screen = AppStart.shownScreen(main);
        assertTrue(screen instanceof DCLanguageFragment);
        // English is the starting language; without this check, the later Chinese label could come
        // from a setting left over rather than from the pick.
        assertEquals(AppLanguage.english, PreferenceUtils.getLanguage2(main));

        // The restart ends the process after starting MainActivity; here the exit is refused instead.
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other permission check passes and only the exit is refused.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        screen.getView().findViewById(R.id.chineseSimplifiedView).performClick();
        // Checked as soon as the click returns, before the looper runs the restart, so the
        // language has to be stored synchronously by the click.
        assertEquals(AppLanguage.chineseSimplified,
                PreferenceUtils.getLanguage2(RuntimeEnvironment.getApplication()));
        boolean exited = false;
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        } catch (Throwable t) {
            // The refused exit can arrive wrapped in other throwables raised by the looper, so the
            // whole cause chain is walked and any SecurityException in it counts as the exit.
            for (Throwable c = t; c != null; c = c.getCause()) exited |= c instanceof SecurityException;
        }
        assertTrue("the restart ends the process", exited);
        Intent restart = AppStart.nextStart(shadowOf(main)::getNextStartedActivity);
        assertNotNull("MainActivity is started again", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Started again, MainActivity's base context takes the saved language: the bottom bar reads in Chinese.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        AppStart.runLooper(2000);
        java.util.List<String> shown = AppStart.texts(again.bottomNavigationView);
        assertTrue(shown.toString(), shown.contains("优惠"));
    }
}
