/*
 * Each Tracker holds its own s, created as new s(1).
 */
package app.analytics;

import K2.s;

public final class Tracker {
    public final s tracker;

    static {
        Wa.a_2.b(Tracker.class);
    }

    public Tracker() {
        this.tracker = new s(1);
    }
}
