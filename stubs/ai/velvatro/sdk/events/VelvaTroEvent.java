// Stand-in for the deep-link SDK's event builder (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.events;

import ai.velvatro.sdk.VelvaTro;
import ai.velvatro.sdk.deeplink.LinkDataProperties;
import ai.velvatro.sdk.request.ServerRequestSession;
import ai.velvatro.sdk.request.response.EventResponse;
import ai.velvatro.sdk.utils.VelvaTroCode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * build records the event with the SDK (and sends its session request when a server is set),
 * then answers on the main thread: the link data are the query parameters of the link the intent
 * carries; an intent without a link, or a build before autoInstance, answers onFailure.
 */
public class VelvaTroEvent {
    private final Context context;
    private final String name;
    private Intent intent;

    public VelvaTroEvent(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public VelvaTroEvent setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public void build(final VelvaTroEventCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        VelvaTro sdk = VelvaTro.getInstance();
        if (sdk == null) {
            main.post(() -> callback.onFailure(VelvaTroCode.ERROR_NOT_INITIALIZED.getCode(), "autoInstance was not called"));
            return;
        }
        Uri link = intent == null ? null : intent.getData();
        sdk.recordEvent(link == null ? name : name + " " + link);
        sdk.send(new ServerRequestSession(context, name, false) {
        });
        if (link == null || link.isOpaque()) {
            main.post(() -> callback.onFailure(VelvaTroCode.ERROR_NO_LINK_DATA.getCode(), "no link in the intent"));
            return;
        }
        final List<LinkDataProperties> data = new ArrayList<>();
        for (String key : link.getQueryParameterNames()) {
            data.add(new LinkDataProperties(key, link.getQueryParameter(key)));
        }
        main.post(() -> callback.onSuccess(new EventResponse(data)));
    }

    public interface VelvaTroEventCallback {
        void onSuccess(EventResponse eventResponse);

        void onFailure(int code, String message);
    }
}
