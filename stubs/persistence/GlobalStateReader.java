// Stand-in for the transport runtime's reader of the store-wide metrics state: the window from the last metrics upload until now.
package persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class GlobalStateReader implements EventStoreWriter {
    public final long nowMs;

    public GlobalStateReader(long nowMs) {
        this.nowMs = nowMs;
    }

    /** Reads last_metrics_upload_ms from the cursor's first row; with no row the window starts now. */
    @Override
    public Object apply(Object param) {
        Cursor cursor = (Cursor) param;
        long startMs = cursor.moveToNext() ? cursor.getLong(0) : nowMs;
        return TimeWindow.newBuilder().setStartMs(startMs).setEndMs(nowMs).build();
    }
}
