// Stand-in for the deep-link SDK's event payload (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.request.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class EventRequestData extends JSONObject {
    public void putProjectID(String projectId) throws JSONException {
        put("project_id", projectId);
    }

    public void putRequestID() throws JSONException {
        put("request_id", UUID.randomUUID().toString());
    }

    public void putTimestamp() throws JSONException {
        put("timestamp", System.currentTimeMillis());
    }

    /** SHA-256 (hex) of request id, timestamp and the app secret. */
    public void putMsgSignature(String appSecret) throws JSONException {
        String text = optString("request_id") + optString("timestamp") + (appSecret == null ? "" : appSecret);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            put("signature", hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void putEvent(String event) throws JSONException {
        put("event", event);
    }

    public void putUserData(JSONObject userData) throws JSONException {
        put("user_data", userData);
    }
}
