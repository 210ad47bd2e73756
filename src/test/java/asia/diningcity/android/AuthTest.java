package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serveApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void probe() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(2000);
        dump(login);
    }

    /** Job 4: a phone number and password typed on the sign-in screen sign the member in with the token the server gave. */
    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13800000001");
        login.findViewById(R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        login.findViewById(R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        dump(login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordLayout).getVisibility());

        ((EditText) login.findViewById(R.id.passwordEditText)).setText("wrong-one");
        AppStart.runLooper(800);
        login.findViewById(R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        dump(login);
        assertTrue(shows(login, "The account or password is wrong"));
        assertNull(DCPreferencesUtils.getMember(login));

        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Dinner2026");
        AppStart.runLooper(800);
        login.findViewById(R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        String token = server.store.byId("members", 1).get("private_token").getAsString();
        assertNotEquals("seed-member-token", token);
        assertEquals(token, DCPreferencesUtils.getMember(login).getPrivateToken());
        assertTrue(login.isFinishing());
    }

    /** Whether a visible text view in the activity's window or an open dialog shows the text. */
    static boolean shows(FragmentActivity a, String text) {
        if (shows(a.getWindow().getDecorView(), text)) return true;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static void dump(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) dump(f, "");
        dumpView(a.getWindow().getDecorView(), "");
    }

    static void dump(Fragment f, String in) {
        System.out.println(in + "F " + f.getClass().getSimpleName());
        for (Fragment c : f.getChildFragmentManager().getFragments()) dump(c, in + "  ");
    }

    static void dumpView(View v, String in) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(in + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dumpView(((ViewGroup) v).getChildAt(i), in + " ");
    }
}
