// Stand-in for the Firebase Analytics SDK (no registry here serves it): logged events are kept in memory; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names of the logged events, oldest first, each followed by a copy of its parameters. */
    public final List<Object> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /** The one instance of the process; the context is not needed here. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
        events.add(params == null ? new Bundle() : new Bundle(params));
    }
}
