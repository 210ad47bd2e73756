/*
 * Runs the app's REST clients against a StandInServer started for each test, one test per group of
 * endpoints: sign-up and sign-in, regions, and bookings. Setup puts the server's URL in the
 * ApiClient.SERVER_PROPERTY system property, sets every static client field to null and signs out
 * by clearing AppState.member; teardown clears the property and member and stops the server. Rx
 * calls are read with blockingFirst, and callback calls write into a two-slot array that await
 * polls while running the main looper.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.enums.AppState;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCBookingResponseModel;
import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.rest.DiningCityRestClient;

import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own REST clients against the stand-in API server: one test a group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInServerTest {

    /**
     * One server per test; a fresh one gives each test its own accounts and bookings.
     */
    private StandInServer server;
    private Context app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        ApiClient.instance = null;
        ApiClient.retrofit = null;
        // ApiClientRx is cleared here as well, since the sign-in tests build it.
        ApiClientRx.instance = null;
        DiningCityRestClient.instance = null;
        // Each test starts signed out; the booking test signs in itself.
        AppState.member = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        AppState.member = null;
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }

    /** Waits for a callback call, running the main looper. */
    private static Object[] await(Object[] result) throws InterruptedException {
        // Stops on the first callback or after 250 rounds of 20 ms; idling the main looper runs
        // callbacks posted there.
        for (int i = 0; i < 250 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    /**
     * Adapts a DCResponseCallback to the same two-slot array: slot 0 for success, slot 1 for a
     * failure message.
     */
    private static DCResponseCallback<Object> into(final Object[] result) {
        return new DCResponseCallback<Object>() {
            @Override public void onSuccess(Object value) { result[0] = value; }
            @Override public void onFailure(String error) { result[1] = error; }
        };
    }

    @Test
    public void signUpWithTextedCodeThenSignInByPassword() throws Exception {
        ApiClientRx rx = ApiClientRx.getInstance(app);
        rx.requestSmsVerificationCodeRx("13900000002", "86", "sms", null).blockingFirst();
        // The test cannot receive a text message, so it asks the server for the last code it
        // issued for that number.
        String code = server.lastCode("13900000002");
        // The checked-code reply is read as raw text and parsed, because only its
        // reset_password_token is needed.
        String checked = rx.sendVerificationCodeRx("13900000002", code, "sign_up", null).blockingFirst().string();
        String token = JsonParser.parseString(checked).getAsJsonObject().get("reset_password_token").getAsString();

        // Sign-up needs the token from the checked code, so these steps must run in this order.
        DCAuthResponseModel up = rx.signUpRx("Li", "Wang", "secret99", token, "13900000002", "shanghai", 1).blockingFirst();
        assertNotNull(up.getMember().getPrivateToken());

        // Signing in with the phone number and password just registered returns the same first
        // name.
        DCMemberModel in = rx.signInRx("13900000002", "secret99").blockingFirst();
        assertEquals("Li", in.getFirstName());
        try {
            // A wrong password on a known number comes back as an HTTP 401 through
            // DCRetrofitException.
            rx.signInRx("13900000002", "wrong").blockingFirst();
            fail("a wrong password must fail");
        } catch (DCRetrofitException e) {
            assertEquals(401, e.getResponse().code());
        }
    }

    @Test
    public void regionsAndTheRegionOfAPoint() throws Exception {
        Object[] result = new Object[2];
        DiningCityRestClient.getInstance(app).fetchRegions(new callbacks.ResultCallback() {
            @Override public void onSuccess(Object value) { result[0] = value; }
            @Override public void onError(String error) { result[1] = error; }
        });
        await(result);
        // At least two regions, so the list is not a single default entry.
        assertTrue(((java.util.List<?>) result[0]).size() >= 2);

        // A point in Beijing's coordinates must map to the region whose keyword is beijing.
        DCRegionModel region = ApiClient.getInstance(app).getGPSRegion(39.91, 116.39).blockingFirst();
        assertEquals("beijing", region.getKeyword());
    }

    @Test
    public void bookATableSeeItThenCancelIt() throws Exception {
        DCMemberModel member = ApiClientRx.getInstance(app).signInRx("chef.lee@example.com", "Dinner2026").blockingFirst();
        // Storing the member makes the later booking calls run as this signed-in account.
        AppState.member = member;
        ApiClient client = ApiClient.getInstance(app);
        DCBookingRequestModel request = new DCBookingRequestModel();
        // Tomorrow at the start of the day in the system zone, so the date is always in the future
        // whenever the test runs.
        request.setDate(Date.from(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        request.setTime("18:30");
        request.setSeats(2);
        request.setFirstName("Mei");

        Object[] made = new Object[2];
        client.makeNewReservation(1, request, into(made));
        await(made);
        DCReservationModel booking = ((DCBookingResponseModel) made[0]).getBook();

        // A fresh fetch of the booking, not the reply from making it, shows the server stored it
        // as confirmed.
        assertEquals("confirmed", client.getBooking(booking.getId(), null).blockingFirst().getStatus());

        Object[] cancelled = new Object[2];
        client.cancelBooking(booking.getId(), null, into(cancelled));
        await(cancelled);
        assertEquals("cancelled", ((DCCancelBookingResponseModel) cancelled[0]).getReservation().getStatus());
        // Fetching again confirms the cancellation was stored, not only echoed in the cancel
        // reply.
        assertEquals("cancelled", client.getBooking(booking.getId(), null).blockingFirst().getStatus());
        // Once cancelled, the booking must no longer offer cancellation.
        assertFalse(client.getBooking(booking.getId(), null).blockingFirst().getCanCancel());
    }
}
