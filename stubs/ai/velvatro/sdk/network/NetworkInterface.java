// Stand-in for the deep-link SDK's network interface (the SDK's build is not served; the first commit holds its URL-connection implementation).
package ai.velvatro.sdk.network;

import org.json.JSONObject;

public abstract class NetworkInterface {
    public abstract void doGet(String url);

    public abstract VelvaTroNetworkResponse doPost(String url, JSONObject payload) throws VelvaTroNetworkException;
}
