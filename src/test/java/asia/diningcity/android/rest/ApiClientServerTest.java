/*
 * Runs the app's two REST clients against a local MockWebServer that replays queued responses.
 * Before each test the server address is put in the system property named by
 * ApiClient.SERVER_PROPERTY, the static client fields are set to null, and a member holding only a
 * private token is stored in AppState; each test then checks the path, query and X-Authorization
 * header of the recorded request and the model read from the reply. One test runs the Rx call on a
 * success reply, one on an error reply, and one runs a callback-based call.
 */
package asia.diningcity.android.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import app.enums.AppState;

import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCMemberModel;

import callbacks.ResultCallback;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientServerTest {

    private MockWebServer server;

    @Before
    public void pointTheClientsAtALocalServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url("/").toString());
        // Clearing the cached clients stops an instance built in an earlier test, pointing at an
        // older server, from being reused.
        ApiClient.instance = null;
        ApiClient.retrofit = null;
        DiningCityRestClient.instance = null;
        // Only the token is needed; the tests expect it back as the X-Authorization header.
        AppState.member = ApiClient.gson().fromJson("{\"private_token\":\"member-token\"}", DCMemberModel.class);
    }

    @After
    public void stopServer() throws Exception {
        // Undone in the same order as set up, so later tests in the run start with no member and
        // no server override.
        AppState.member = null;
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void rxCallReachesItsPathWithTheTokenAndReadsTheModel() throws Exception {
        // Each test queues exactly one response, which answers the single request it makes.
        server.enqueue(new MockResponse().setBody("{\"code\":\"SPRING\",\"button_text\":\"Book now\"}"));

        // blockingFirst waits for the first emitted model, so the assertions below run after the
        // reply is read.
        DCAccessCodeModel model = ApiClient.getInstance(RuntimeEnvironment.getApplication())
                .checkAccessCodeValidation("access", "week", "SPRING", null, null, null, null).blockingFirst();

        // takeRequest returns the request the server recorded, blocking until one has arrived.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v1/public/access_codes/SPRING/valid", request.getRequestUrl().encodedPath());
        assertEquals("week", request.getRequestUrl().queryParameter("project"));
        assertEquals("member-token", request.getHeader("X-Authorization"));
        assertEquals("SPRING", model.getCode());
        assertEquals("Book now", model.getButtonText());
    }

    @Test
    public void rxErrorReplyReachesTheCallerAsRetrofitExceptionWithItsBody() throws Exception {
        // A 422 status with a JSON error body; the call must surface both.
        server.enqueue(new MockResponse().setResponseCode(422).setBody("{\"errors\":[\"The code has expired\"]}"));

        try {
            ApiClient.getInstance(RuntimeEnvironment.getApplication())
                    .checkAccessCodeValidation("access", "week", "OLD", null, null, null, null).blockingFirst();
            // fail throws an AssertionError, which the DCRetrofitException catch does not take, so
            // a call that succeeds still fails the test.
            fail("an error reply must fail the call");
        } catch (DCRetrofitException e) {
            assertEquals(422, e.getResponse().code());
            // The error body is read after the failure, through the exception, rather than from a
            // model.
            JsonObject body = e.getErrorBodyAs(JsonObject.class);
            assertEquals("The code has expired", body.getAsJsonArray("errors").get(0).getAsString());
        }
    }

    @Test
    public void callbackCallReachesItsPathWithTheTokenAndHandsOverTheModel() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":12,\"name\":\"Autumn menu\"}"));
        // Slot 0 holds a success value and slot 1 an error; an array lets the anonymous callback
        // write results the test can read.
        final Object[] result = new Object[2];

        DiningCityRestClient.getInstance(RuntimeEnvironment.getApplication()).fetchDealInformation(12, new ResultCallback() {
            @Override public void onSuccess(Object value) { result[0] = value; }
            @Override public void onError(String error) { result[1] = error; }
        });
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
        // callbacks posted there get run.
        for (int i = 0; i < 250 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v1/public/deals/12", request.getRequestUrl().encodedPath());
        assertEquals("member-token", request.getHeader("X-Authorization"));
        // Checking that no error arrived before the value gives a clearer failure than a cast
        // error would.
        assertNull(result[1]);
        assertNotNull(result[0]);
        assertTrue(result[0] instanceof DCDealItemModel);
        assertEquals("Autumn menu", ((DCDealItemModel) result[0]).getName());
    }
}
