// Stand-in for the cloud push SDK's vendor-notification click handler (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A vendor (offline) notification opens the activity with EXTRA_TITLE, EXTRA_SUMMARY and
 * EXTRA_EXTRA (the extra map as a JSON object). The activity hands each intent it gets here, and
 * an intent that carries them reaches the listener; other intents are left alone.
 */
public class PopupNotifyClick {
    public static final String EXTRA_TITLE = "popup_title";
    public static final String EXTRA_SUMMARY = "popup_summary";
    public static final String EXTRA_EXTRA = "popup_extra";

    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_EXTRA)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        String extra = extras.getString(EXTRA_EXTRA);
        if (extra != null) {
            try {
                JSONObject json = new JSONObject(extra);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                map.clear();
            }
        }
        listener.onSysNoticeOpened(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_SUMMARY), map);
    }
}
