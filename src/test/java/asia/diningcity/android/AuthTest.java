package asia.diningcity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.ds.DsCheckboxView;
import asia.diningcity.android.ds.DsPasswordEditLayout;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.wxapi.WXEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;



import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Signing in: the login screen as the app opens it, driven by taps and typing against the stand-in server. */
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

    /** A phone number and password typed on the sign-in screen sign the member in with the token the server gave. */
    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.phoneEditText)).setText("13800000001");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        assertTrue(shown(login, R.id.passwordLayout).isShown());

        ((EditText) shown(login, R.id.passwordEditText)).setText("wrong-one");
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        assertTrue(until(() -> shows(login, "The account or password is wrong"), 5000));
        assertNull(DCPreferencesUtils.getMember(login));

        ((EditText) shown(login, R.id.passwordEditText)).setText("Dinner2026");
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        assertSignedInAsSeedMember(login);
    }

    /** The sign-in screen's own checks: the terms must be ticked, and the server's answer on a malformed number is shown. */
    @Test
    public void signInChecksShowTheirMessages() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.phoneEditText)).setText("13800000001");
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        assertTrue(until(() -> shows(login, login.getString(R.string.auth_check_term_warning)), 5000));

        ((EditText) shown(login, R.id.phoneEditText)).setText("1380");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        assertTrue(until(() -> shows(login, "The phone number is not valid"), 5000));
        assertEquals(View.GONE, login.findViewById(R.id.passwordLayout).getVisibility());
    }

    /**
     * A new phone number gets a code by SMS as the code screen opens; the code, a password and an e-mail address
     * make the account; a malformed address is refused with the server's message.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signsUpWithPhoneCodePasswordAndEmail() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.phoneEditText)).setText("13900000002");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        assertTrue("a code is sent as the code screen opens", until(() -> server.lastCode("13900000002") != null, 5000));
        String code = server.lastCode("13900000002");
        typeCode(login, "0000".equals(code) ? "1111" : "0000");
        assertTrue(until(() -> shows(login, "The verification code is wrong or has expired"), 5000));
        typeCode(login, code);
        AppStart.runLooper(1500);
        // Each rule's box ticks for its own rule: letters alone meet the letter rule, not the digit rule.
        ((DsPasswordEditLayout) shown(login, R.id.passwordInput)).getEditText().setText("Lunch");
        assertEquals(java.util.List.of(false, false, true), java.util.List.of(((DsCheckboxView) shown(login, R.id.lengthCheckbox)).isChecked(),
                ((DsCheckboxView) shown(login, R.id.digitCheckbox)).isChecked(), ((DsCheckboxView) shown(login, R.id.letterCheckbox)).isChecked()));
        ((DsPasswordEditLayout) shown(login, R.id.passwordInput)).getEditText().setText("Lunch2027");
        ((DsPasswordEditLayout) shown(login, R.id.confirmPasswordInput)).getEditText().setText("Lunch2028");
        AppStart.runLooper(500);
        DealsTest.save("signup-password-step", login.getWindow().getDecorView());
        shown(login, R.id.nextBtn).performClick();
        assertTrue(until(() -> shows(login, "The passwords do not match"), 5000));
        ((DsPasswordEditLayout) shown(login, R.id.confirmPasswordInput)).getEditText().setText("Lunch2027");
        AppStart.runLooper(500);
        shown(login, R.id.nextBtn).performClick();
        AppStart.runLooper(1500);
        // The e-mail step as a user sees it: the field shows its hint, the offers box its words, and Submit lies on the screen below them.
        EditText field = shown(login, R.id.input_content);
        View submit = login.findViewById(R.id.btn_submit);
        DealsTest.save("signup-email-step", login.getWindow().getDecorView());
        assertEquals("E-mail address", String.valueOf(field.getHint()));
        assertTrue(shows(login, "Send me offers by e-mail"));
        assertTrue(AppStart.top(submit) > AppStart.top(field) && AppStart.top(submit) < 1920 && submit.getHeight() > 0);
        field.setText("ana@@example");
        shown(login, R.id.btn_submit).performClick();
        assertTrue(until(() -> shows(login, "The e-mail address is not valid"), 5000));
        ((EditText) shown(login, R.id.input_content)).setText("New.Diner@example.com");
        shown(login, R.id.btn_submit).performClick();
        AppStart.runLooper(1500);
        until(() -> server.store.first("members", m -> m.has("email") && "new.diner@example.com".equals(m.get("email").getAsString())) != null, 5000);
        JsonObject made = server.store.first("members", m -> "13900000002".equals(m.has("mobile") ? m.get("mobile").getAsString() : null));
        assertEquals("Lunch2027", made.get("password").getAsString());
        assertEquals("new.diner@example.com", made.get("email").getAsString());
        assertEquals(made.get("private_token").getAsString(), DCPreferencesUtils.getMember(login).getPrivateToken());
    }

    /** The WeChat button asks WeChat for a code; WeChat's reply, handed to the WeChat entry activity, signs in the member bound to that WeChat account. */
    @Test
    public void signsInWithWechat() throws Exception {
        // The member already bound to the WeChat account that code stands for (the stand-in WeChat names it by the code).
        JsonObject bound = new JsonObject();
        bound.addProperty("provider", "wechat");
        bound.addProperty("uid", "uwx_" + Integer.toHexString("wx-code-1".hashCode()));
        bound.addProperty("member_id", 1);
        server.store.add("authorizations", bound);
        DCLoginActivity login = signInThroughWechat("wx-code-1");

        assertSignedInAsSeedMember(login);
    }

    /** A WeChat account bound to no member: WeChat's reply opens the code screen; the phone and its code make the member, bound and signed in, and the e-mail step follows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signsUpWithUnboundWechat() throws Exception {
        DCLoginActivity login = signInThroughWechat("wx-code-new");
        DealsTest.save("wechat-code-screen", login.getWindow().getDecorView());
        assertFalse(AppStart.texts(login.getWindow().getDecorView()).contains("Error"));
        assertEquals("Phone number", String.valueOf(((EditText) shown(login, R.id.phone_input_2)).getHint()));
        ((EditText) shown(login, R.id.phone_input_2)).setText("13600000005");
        AppStart.runLooper(800);
        shown(login, R.id.resend_code_text).performClick();
        assertTrue(until(() -> server.lastCode("13600000005") != null, 5000));
        typeCode(login, server.lastCode("13600000005"));
        until(() -> DCPreferencesUtils.getMember(login) != null, 5000);
        JsonObject made = server.store.first("members", m -> "13600000005".equals(m.has("mobile") ? m.get("mobile").getAsString() : null));
        String uid = "uwx_" + Integer.toHexString("wx-code-new".hashCode());
        JsonObject bound = server.store.first("authorizations", a -> uid.equals(a.get("uid").getAsString()));
        assertEquals(made.get("id").getAsInt(), bound.get("member_id").getAsInt());
        assertEquals(made.get("private_token").getAsString(), DCPreferencesUtils.getMember(login).getPrivateToken());
        // The new member has no e-mail: the e-mail step follows, and saving one ends sign-in.
        ((EditText) shown(login, R.id.input_content)).setText("wx.diner@example.com");
        shown(login, R.id.btn_submit).performClick();
        assertTrue(until(login::isFinishing, 5000));
        assertEquals("wx.diner@example.com", made.get("email").getAsString());
    }

    /** The sign-in screen closes with the seeded member signed in under a new session token, kept where the app keeps it. */
    private void assertSignedInAsSeedMember(DCLoginActivity login) throws InterruptedException {
        assertTrue(until(login::isFinishing, 5000));
        String token = server.store.byId("members", 1).get("private_token").getAsString();
        assertNotEquals("seed-member-token", token);
        assertEquals(token, DCPreferencesUtils.getMember(login).getPrivateToken());
    }

    /** With WeChat on the phone, the sign-in screen's WeChat button tapped and its terms agreed to; WeChat's reply with the code goes to its entry activity. */
    private static DCLoginActivity signInThroughWechat(String code) throws Exception {
        AppStart.installProviders();
        ShareTest.installWeChat();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        shown(login, R.id.wechatImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeButtonTextView).performClick();
        AppStart.runLooper(500);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = DCAuthBaseRepository.DCWeiXinStateType.requestAuthCode.id();
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).setup();
        AppStart.runLooper(2000);
        return login;
    }

    /** Back from the reset's done step to the password step: the form still answers, emptied fields turn Next off and a mismatch says so. */
    @Test
    public void passwordStepAnswersAfterBack() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.phoneEditText)).setText("13800000001");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        shown(login, R.id.forgotPasswordTextView).performClick();
        AppStart.runLooper(1500);
        shown(login, R.id.tabMobile).performClick();
        shown(login, R.id.submit_button_2).performClick();
        AppStart.runLooper(1500);
        shown(login, R.id.next_button).performClick();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.code_edit_text)).setText(server.lastCode("13800000001"));
        AppStart.runLooper(1500);
        EditText password = ((DsPasswordEditLayout) shown(login, R.id.passwordInput)).getEditText();
        password.setText("Supper2028");
        ((DsPasswordEditLayout) shown(login, R.id.confirmPasswordInput)).getEditText().setText("Supper2028");
        AppStart.runLooper(500);
        shown(login, R.id.nextBtn).performClick();
        assertTrue(until(() -> shows(login, "Your password has been reset"), 5000));

        login.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runLooper(1500);
        password = ((DsPasswordEditLayout) shown(login, R.id.passwordInput)).getEditText();
        password.setText("");
        AppStart.runLooper(500);
        assertFalse("no password, no Next", shown(login, R.id.nextBtn).isEnabled());
        password.setText("Supper2030");
        ((DsPasswordEditLayout) shown(login, R.id.confirmPasswordInput)).getEditText().setText("Supper2031");
        AppStart.runLooper(500);
        shown(login, R.id.nextBtn).performClick();
        assertTrue(until(() -> shows(login, "The passwords do not match"), 3000));
    }

    /** "forgot password" on the sign-in screen, the phone picked, a code by SMS and a new password; the old one stops working. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resetsPasswordWithSmsCode() throws Exception {
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.phoneEditText)).setText("13800000001");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        shown(login, R.id.forgotPasswordTextView).performClick();
        AppStart.runLooper(1500);
        AppStart.onScreen(shown(login, R.id.tabMobile)).performClick();
        DealsTest.save("reset-password-method", login.getWindow().getDecorView());
        AppStart.tap(shown(login, R.id.submit_button_2));
        AppStart.runLooper(1500);
        shown(login, R.id.next_button).performClick();
        AppStart.runLooper(1500);
        AppStart.layOut(login.getWindow().getDecorView());
        View said = login.findViewById(R.id.subtitle_text_2);
        int[] at = new int[2];
        said.getLocationInWindow(at);
        assertTrue("the code screen says what to type: " + at[1], said.isShown() && said.getHeight() > 0 && at[1] < 1920);
        String code = server.lastCode("13800000001");
        ((EditText) shown(login, R.id.code_edit_text)).setText("0000".equals(code) ? "1111" : "0000");
        assertTrue(until(() -> shows(login, "The verification code is wrong or has expired"), 5000));
        ((EditText) shown(login, R.id.code_edit_text)).setText(code);
        AppStart.runLooper(1500);
        ((DsPasswordEditLayout) shown(login, R.id.passwordInput)).getEditText().setText("Supper2028");
        ((DsPasswordEditLayout) shown(login, R.id.confirmPasswordInput)).getEditText().setText("Supper2028");
        AppStart.runLooper(500);
        AppStart.onScreen(shown(login, R.id.nextBtn));
        shown(login, R.id.nextBtn).performClick();
        AppStart.runLooper(1500);
        until(() -> "Supper2028".equals(server.store.byId("members", 1).get("password").getAsString()), 5000);
        assertEquals("Supper2028", server.store.byId("members", 1).get("password").getAsString());
        assertTrue(until(() -> shows(login, "Your password has been reset"), 5000));
        assertTrue(shows(login, "Done"));
        DealsTest.save("reset-password-done", login.getWindow().getDecorView());
        AppStart.tap(shown(login, R.id.btn_done));
        assertTrue("Done leads back to sign-in", until(() -> !shows(login, "Your password has been reset"), 3000));
    }

    /**
     * A member without a phone signs in by e-mail, is shown the account to complete or confirm, changes the
     * e-mail and binds a phone there, which shows with the country code the code screen shows, and confirms.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void confirmsIncompleteAccountAfterSignIn() throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("email", "wen@example.com");
        m.addProperty("first_name", "Wen");
        m.addProperty("password", "Brunch2029");
        server.store.add("members", m);
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        AppStart.tap(shown(login, R.id.signInModeTextView));
        AppStart.runLooper(800);
        ((EditText) shown(login, R.id.phoneEditText)).setText("wen@example.com");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.passwordEditText)).setText("Brunch2029");
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(2000);
        assertEquals("Add a phone number", ((TextView) shown(login, R.id.phoneNumberTextView)).getText().toString());
        assertTrue(!login.isFinishing());

        shown(login, R.id.emailLayout).performClick();
        AppStart.runLooper(1000);
        EditText email = shown(login, R.id.emailEditText);
        // The e-mail screen shows its one field (the address the member has), the offers row and its own two buttons.
        assertEquals(java.util.Arrays.asList("wen@example.com", "Send me offers by e-mail", "Confirm", "Skip"),
                AppStart.texts(AppStart.find(login, asia.diningcity.android.fragments.auth.DCEditEmailFragment.class).getView()));
        email.setText("wen.li@example.com");
        shown(login, R.id.confirmButtonCardView).performClick();
        AppStart.runLooper(1500);
        assertTrue(until(() -> "wen.li@example.com".equals(m.get("email").getAsString()), 5000));
        assertTrue(until(() -> shows(login, "wen.li@example.com") && login.findViewById(R.id.emailEditText) == null, 5000));

        // The phone row opens the code screen: a number and the code sent to it bind that phone, with the country code
        // the screen shows, and the member is back.
        AppStart.tap(shown(login, R.id.phoneLayout));
        AppStart.runLooper(1000);
        ((EditText) shown(login, R.id.phone_input_2)).setText("13700000004");
        AppStart.runLooper(800);
        assertTrue(shows(login, "+86") && shows(login, "China"));
        shown(login, R.id.resend_code_text).performClick();
        assertTrue(until(() -> server.lastCode("13700000004") != null, 5000));
        typeCode(login, server.lastCode("13700000004"));
        assertTrue(until(() -> login.findViewById(R.id.phone_input_2) == null, 5000));
        assertEquals(java.util.List.of("13700000004", "86"), java.util.List.of(m.get("mobile").getAsString(), m.get("country_code").getAsString()));
        assertTrue(until(() -> shows(login, "+86 13700000004"), 5000));
        DealsTest.save("update-account-bound", login.getWindow().getDecorView());

        shown(login, R.id.allCorrectButtonLayout).performClick();
        AppStart.runLooper(1500);
        assertTrue(until(login::isFinishing, 5000));
        assertTrue(m.get("account_confirmed").getAsBoolean());
    }

    /** Back to the app after the system ended it on the reset's method step: the login screen starts again instead of crashing. */
    @Test
    public void resetStepSurvivesRestore() throws Exception {
        AppStart.installProviders();
        ActivityController<DCLoginActivity> controller = Robolectric.buildActivity(DCLoginActivity.class).setup();
        DCLoginActivity login = controller.get();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.phoneEditText)).setText("13800000001");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        shown(login, R.id.forgotPasswordTextView).performClick();
        AppStart.runLooper(1500);
        shown(login, R.id.tabMobile);
        Bundle saved = new Bundle();
        controller.pause().saveInstanceState(saved).stop();
        DCLoginActivity again = Robolectric.buildActivity(DCLoginActivity.class).setup(saved).get();
        AppStart.runLooper(1500);
        assertTrue(shows(again, "Sign in or sign up"));
    }

    /** The phone turned on the account check's e-mail step: the login screen starts again instead of crashing. */
    @Test
    public void emailStepSurvivesRotation() throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("email", "wen@example.com");
        m.addProperty("password", "Brunch2029");
        server.store.add("members", m);
        AppStart.installProviders();
        ActivityController<DCLoginActivity> controller = Robolectric.buildActivity(DCLoginActivity.class).setup();
        DCLoginActivity login = controller.get();
        AppStart.runLooper(1500);
        AppStart.tap(shown(login, R.id.signInModeTextView));
        AppStart.runLooper(800);
        ((EditText) shown(login, R.id.phoneEditText)).setText("wen@example.com");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.passwordEditText)).setText("Brunch2029");
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(2000);
        shown(login, R.id.emailLayout).performClick();
        AppStart.runLooper(1000);
        shown(login, R.id.emailEditText);
        controller.recreate();
        AppStart.runLooper(1500);
        assertTrue(shows(controller.get(), "Sign in or sign up"));
    }

    /** Back from the password step, a different e-mail drops the typed password, so its existence check is offered. */
    @Test
    public void otherEmailAfterPasswordStepIsCheckedAgain() throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("email", "wen@example.com");
        m.addProperty("password", "Brunch2029");
        server.store.add("members", m);
        AppStart.installProviders();
        DCLoginActivity login = Robolectric.buildActivity(DCLoginActivity.class).setup().get();
        AppStart.runLooper(1500);
        AppStart.tap(shown(login, R.id.signInModeTextView));
        AppStart.runLooper(800);
        ((EditText) shown(login, R.id.phoneEditText)).setText("wen@example.com");
        shown(login, R.id.termsLayout).performClick();
        AppStart.runLooper(800);
        shown(login, R.id.nextCardView).performClick();
        AppStart.runLooper(1500);
        ((EditText) shown(login, R.id.passwordEditText)).setText("Brunch2029");
        AppStart.runLooper(800);
        shown(login, R.id.phoneDropDownImageView).performClick();
        ((EditText) shown(login, R.id.phoneEditText)).setText("new@example.com");
        AppStart.runLooper(800);
        assertEquals(1f, shown(login, R.id.nextCardView).getAlpha(), 0f);
    }

    /** The intent the WeChat app starts the entry activity with to answer a request. */
    static Intent fromWechat(SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        return intent;
    }

    static void typeCode(FragmentActivity a, String code) {
        int[] boxes = {R.id.pin_digit1, R.id.pin_digit2, R.id.pin_digit3, R.id.pin_digit4};
        for (int i = 0; i < 4; i++) ((EditText) a.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }

    /** The view with the id once it is on screen (or, after five seconds, as it is). */
    static <T extends View> T shown(FragmentActivity a, int id) throws InterruptedException {
        until(() -> a.findViewById(id) != null && a.findViewById(id).isShown(), 5000);
        return a.findViewById(id);
    }

    /** Runs the main looper until the condition holds or the time is up; whether it holds. */
    static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) AppStart.runLooper(100);
        return condition.getAsBoolean();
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

    /**
     * On the code screen, the phone-call link reads as such and opens the voice-call dialog, whose close
     * button reads Close and closes it; the help link reads "Contact us" and opens the help form. Each is a finger high
     * and reads on the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeScreenLinksOpenVoiceCallAndHelp() throws Exception {
        DCLoginActivity login = signInThroughWechat("wx-code-links");
        TextView voice = shown(login, R.id.skip_text), help = shown(login, R.id.submit_text);
        android.graphics.Bitmap picture = DealsTest.save("code-screen-links", login.getWindow().getDecorView());
        for (TextView link : new TextView[] {voice, help})
            assertTrue(link.getText() + " reads", link.getHeight() >= 144 && BookingTest.textContrast(picture, link) >= 4.5);
        assertEquals(java.util.List.of("Get the code by phone call", "Contact us"), java.util.List.of(voice.getText().toString(), help.getText().toString()));
        AppStart.tap(voice);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        DealsTest.save("code-screen-voice-dialog", dialog.getWindow().getDecorView());
        TextView close = dialog.findViewById(R.id.close_button_3);
        assertEquals("Close", close.getText().toString());
        AppStart.tap(close);
        assertFalse(dialog.isShowing());
        AppStart.tap(help);
        AppStart.runLooper(1000);
        assertTrue(AppStart.find(login, asia.diningcity.android.ui.auth.AccountSetupSupportFragment.class).isVisible());
    }

    /**
     * The code screen's "Contact us" opens the help form, which reads as a form; the phone number, code and
     * e-mail address typed into it and Submit tapped send it, the server keeps what was typed, and the footer says
     * the request was received.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpFormSendsWhatWasTyped() throws Exception {
        DCLoginActivity login = signInThroughWechat("wx-help-form");
        AppStart.tap(shown(login, R.id.submit_text));
        AppStart.runLooper(1000);
        View form = AppStart.find(login, asia.diningcity.android.ui.auth.AccountSetupSupportFragment.class).getView();
        EditText phone = shown(login, R.id.phone_input_field), code = shown(login, R.id.code_input_field), email = shown(login, R.id.email_input_field);
        assertEquals(java.util.List.of("Enter a phone number", "Enter the code", "e.g. NAME@EXAMPLE.COM"),
                java.util.List.of(String.valueOf(phone.getHint()), String.valueOf(code.getHint()), String.valueOf(email.getHint())));
        phone.setText("13900000007");
        code.setText("4821");
        email.setText("lost.diner@example.com");
        AppStart.runLooper(500);
        android.graphics.Bitmap picture = DealsTest.save("help-form-filled", login.getWindow().getDecorView());
        assertEquals(java.util.List.of("Can't find your account?", "Tell us the e-mail address you signed up with and we will help you find your account.",
                "Phone number", "13900000007", "4821", "E-mail address", "lost.diner@example.com", "Submit", "Skip"), AppStart.texts(form));
        for (View control : new View[] {login.findViewById(R.id.back), phone, code, email, login.findViewById(R.id.submit), login.findViewById(R.id.skip)})
            assertTrue(control + " a finger high", AppStart.onScreen(control).getHeight() >= 144);
        for (int id : new int[] {R.id.top_label, R.id.description_label, R.id.phone_label, R.id.email_label})
            assertTrue(id + " reads", BookingTest.textContrast(picture, login.findViewById(id)) >= 4.5);
        for (int id : new int[] {R.id.submit, R.id.skip})
            assertTrue(id + " reads", BookingTest.textContrast(picture, ((asia.diningcity.android.ds.DsButtonView) login.findViewById(id)).text) >= 4.5);
        AppStart.tap(login.findViewById(R.id.submit));
        assertTrue(until(() -> !server.store.all("help_requests").isEmpty(), 5000));
        JsonObject sent = server.store.all("help_requests").get(0);
        assertEquals(java.util.List.of("13900000007", "4821", "lost.diner@example.com"),
                java.util.List.of(sent.get("mobile").getAsString(), sent.get("first_name").getAsString(), sent.get("email").getAsString()));
        assertTrue(until(() -> shows(login, "We got your request and will contact you soon"), 5000));
        DealsTest.save("help-form-sent", login.getWindow().getDecorView());
    }

    /** The voice-call dialog is its title, message, call button and Close, one under the other on screen, and nothing else. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voiceCallDialogReadsTitleMessageCallThenClose() throws Exception {
        AppStart.tap(shown(signInThroughWechat("wx-voice-dialog"), R.id.skip_text));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.graphics.Bitmap picture = DealsTest.save("voice-call-dialog", dialog.getWindow().getDecorView());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals(java.util.List.of("Get the code by phone call", "We will call you and read out your code.", "Get the code by phone call", "Close"), AppStart.texts(content));
        assertEquals(4, ((ViewGroup) content.getChildAt(0)).getChildCount());
        int below = 0;
        for (int id : new int[] {R.id.dialog_2, R.id.dialog, R.id.countdown_text, R.id.close_button_3}) {
            TextView text = AppStart.onScreen(dialog.findViewById(id));
            assertTrue(text.getText() + " below the one before, reads", AppStart.top(text) >= below && BookingTest.textContrast(picture, text) >= 4.5);
            below = AppStart.top(text) + text.getHeight();
        }
    }

    /** An unbound WeChat account with the phone of a member and its right code: the code screen shows the server's refusal, and no one is signed in. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wechatSignUpWithMembersPhoneShowsRefusal() throws Exception {
        DCLoginActivity login = signInThroughWechat("wx-code-taken");
        ((EditText) shown(login, R.id.phone_input_2)).setText("13800000001");
        AppStart.runLooper(800);
        TextView resend = shown(login, R.id.resend_code_text);
        resend.performClick();
        assertTrue(until(() -> server.lastCode("13800000001") != null && resend.getText().toString().startsWith("Resend in"), 5000));
        // During the countdown its words, faded to half by the code, read on white (black at half: 3.9:1), and the screen's texts keep off the left edge (16dp).
        assertTrue("countdown reads", BookingTest.textContrast(DealsTest.save("code-screen-countdown", login.getWindow().getDecorView()), resend) >= 3.5);
        assertTrue("text off the left edge", BookingTest.place(AppStart.onScreen(login.findViewById(R.id.country_code_text)))[0] >= 48);
        typeCode(login, server.lastCode("13800000001"));
        assertTrue(until(() -> shows(login, "This account is already registered"), 5000));
        DealsTest.save("wechat-phone-taken", login.getWindow().getDecorView());
        assertNull(DCPreferencesUtils.getMember(login));
    }
}
