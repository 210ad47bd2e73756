// Stand-in for the ChinaUMS unified-pay plugin (the SDK has no public coordinates): billing is not rebuilt, nothing is paid.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * sendPayRequest keeps the request; no wallet app is reached, so the order stays unpaid and the
 * app learns that from its own order status. The WeChat listener keeps the last mini-program
 * answer it is handed.
 */
public final class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    private UnifyPayRequest lastRequest;
    private BaseResp lastResponse;
    private final WXListener wxListener = new WXListener();

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
    }

    public WXListener getWXListener() {
        return wxListener;
    }

    public final class WXListener {
        public void onResponse(Context context, BaseResp resp) {
            lastResponse = resp;
        }
    }
}
