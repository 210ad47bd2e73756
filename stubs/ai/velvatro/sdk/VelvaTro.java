// Stand-in for the deep-link and attribution SDK's entry point (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk;

import ai.velvatro.sdk.campaign.properties.ListenerEventProperties;
import ai.velvatro.sdk.campaign.properties.ListenerPointProperties;
import ai.velvatro.sdk.campaign.properties.ListenerShareProperties;
import ai.velvatro.sdk.device.DeviceInfo;
import ai.velvatro.sdk.events.VelvaTroEvent;
import ai.velvatro.sdk.helpers.AppPrefHelper;
import ai.velvatro.sdk.network.NetworkInterface;
import ai.velvatro.sdk.network.NetworkInterfaceUrlConnection;
import ai.velvatro.sdk.network.VelvaTroNetworkException;
import ai.velvatro.sdk.network.VelvaTroNetworkResponse;
import ai.velvatro.sdk.request.ServerRequest;
import ai.velvatro.sdk.request.ServerResponse;
import ai.velvatro.sdk.utils.VelvaTroLogger;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * autoInstance keeps the one instance. Events are recorded here, locally; when a server address is
 * set (AppPrefHelper), their requests are also posted to it through NetworkInterfaceUrlConnection.
 */
public class VelvaTro {
    /** Set by the campaign page's event listener once the user tapped the app event. */
    public static boolean toggleClickAppEventListenerCallback;
    public static EventListenerCallback eventListenerCallback;
    public static PointListenerCallback pointListenerCallback;
    public static ShareListenerCallback shareListenerCallback;

    private static VelvaTro instance;
    private static boolean idSimpleMode;

    private final Context context;
    private final List<String> recordedEvents = new ArrayList<>();
    private final ExecutorService network = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "velvatro-network");
        thread.setDaemon(true);
        return thread;
    });

    private VelvaTro(Context context) {
        this.context = context;
    }

    public static void enableLogger() {
        VelvaTroLogger.enabled = true;
    }

    /** Device ids are made on the device instead of read from the system. */
    public static void setIdSimpleMode() {
        idSimpleMode = true;
    }

    /** A null key or secret keeps what was set before. */
    public static synchronized VelvaTro autoInstance(Context context, String appKey, String appSecret) {
        if (appKey != null) {
            AppPrefHelper.KEY_APPKEY = appKey;
        }
        if (appSecret != null) {
            AppPrefHelper.KEY_APPSECRET = appSecret;
        }
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new VelvaTro(app);
            DeviceInfo.init(app, idSimpleMode);
            VelvaTroLogger.v("instance created");
        }
        return instance;
    }

    /** Null until autoInstance has run. */
    public static VelvaTro getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public synchronized void recordEvent(String event) {
        recordedEvents.add(event);
    }

    public synchronized List<String> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(recordedEvents));
    }

    /** Posts the request in the background when a server address is set; without one nothing is sent. */
    public void send(final ServerRequest request) {
        final String server = AppPrefHelper.getServerUrl();
        if (TextUtils.isEmpty(server)) {
            return;
        }
        network.execute(() -> {
            request.setPost(request.getRequestData());
            String url = server.replaceAll("/+$", "") + "/" + request.getRequestPath().getPath();
            NetworkInterface connection = new NetworkInterfaceUrlConnection(this);
            try {
                VelvaTroNetworkResponse response = connection.doPost(url, request.getPost());
                if (response.getResponseCode() == 200) {
                    request.handleSuccess(new ServerResponse(response.getResponseCode(), response.getResponseData()));
                } else {
                    request.handleFailure(response.getResponseCode(), response.getResponseData());
                }
            } catch (VelvaTroNetworkException e) {
                request.handleFailure(e.getCode(), e.getMessage());
            }
        });
    }

    public static final class DefaultEvent {
        private DefaultEvent() {
        }

        /** The event of the app coming back to the front, with the intent that brought it. */
        public static VelvaTroEvent reopen(Context context) {
            return new VelvaTroEvent(context, "reopen");
        }
    }

    public interface EventListenerCallback {
        void onSuccess(Context context, ListenerEventProperties properties);
    }

    public interface PointListenerCallback {
        void onSuccess(Context context, ListenerPointProperties properties);
    }

    public interface ShareListenerCallback {
        void onSuccess(Context context, ListenerShareProperties properties);
    }
}
