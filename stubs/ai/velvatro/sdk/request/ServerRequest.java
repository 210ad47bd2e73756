// Stand-in for the deep-link SDK's server request (the SDK's build is not served; the first commit holds its session request).
package ai.velvatro.sdk.request;

import android.content.Context;

import org.json.JSONObject;

/** A request the SDK posts to ServerRequestPath under the server address; the answer goes to the handlers. */
public abstract class ServerRequest {
    private final ServerRequestPath requestPath;
    private JSONObject post = new JSONObject();

    protected ServerRequest(Context context, ServerRequestPath requestPath) {
        this.requestPath = requestPath;
    }

    public ServerRequestPath getRequestPath() {
        return requestPath;
    }

    public JSONObject getRequestData() {
        return post;
    }

    public void setPost(JSONObject post) {
        this.post = post;
    }

    public JSONObject getPost() {
        return post;
    }

    public abstract void handleFailure(int code, String msg);

    public abstract void handleSuccess(ServerResponse response);

    public abstract void handleErrors(Context context);
}
