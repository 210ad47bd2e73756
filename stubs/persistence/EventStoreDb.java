// Stand-in for the transport runtime's SQLite event store (its own database members are package-private): the database, its limits and the helpers the stored-event steps call.
package persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import javax.inject.Provider;

public final class EventStoreDb implements SynchronizationGuard {
    /** Encoding of stored payloads whose encoding column is empty. */
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    /**
     * Tables are created only if absent, with no schema version or upgrade step, unlike the
     * runtime's versioned schema migrations. An existing table with an older layout is left as it
     * is.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)",
        "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload_encoding TEXT, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL,"
                + " payload BLOB NOT NULL)",
        "CREATE TABLE IF NOT EXISTS event_payloads (event_id INTEGER NOT NULL, sequence_num INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))",
        "CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
        "CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)",
    };

    private final SQLiteDatabase database;
    public final Clock clock;
    public final StoreLimits limits;
    /** Hands out the namespace the client metrics are reported under. */
    public final Provider<String> idSupplier;

    public EventStoreDb(SQLiteDatabase database, Clock clock, StoreLimits limits, Provider<String> idSupplier) {
        this.database = database;
        this.clock = clock;
        this.limits = limits;
        this.idSupplier = idSupplier;
        for (String statement : SCHEMA) {
            database.execSQL(statement);
        }
        if (android.database.DatabaseUtils.queryNumEntries(database, "global_log_event_state") == 0) {
            ContentValues values = new ContentValues();
            values.put("last_metrics_upload_ms", clock.getTime());
            database.insert("global_log_event_state", null, values);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the step on the database in one transaction and returns its result. */
    public Object runInTransaction(EventStoreWriter step) {
        database.beginTransaction();
        try {
            Object result = step.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public <T> T runCriticalSection(CriticalSection<T> section) {
        // The transaction begins at once. The runtime instead retries while the database is locked
        // and throws a SynchronizationException once its lock timeout passes; here a lock error
        // reaches the caller straight away.
        database.beginTransaction();
        try {
            T result = section.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Adds count to the events of the transport dropped for the reason. */
    public void logEventDropped(long count, LogEventDropped.Reason reason, String transportName) {
        runInTransaction(param -> {
            SQLiteDatabase db = (SQLiteDatabase) param;
            String reasonNumber = Integer.toString(reason.getNumber());
            String where = transportName == null ? "log_source IS NULL AND reason = ?" : "log_source = ? AND reason = ?";
            String[] args = transportName == null ? new String[] {reasonNumber} : new String[] {transportName, reasonNumber};
            if (android.database.DatabaseUtils.queryNumEntries(db, "log_event_dropped", where, args) == 0) {
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            } else {
                Object[] bind = transportName == null
                        ? new Object[] {count, reasonNumber} : new Object[] {count, transportName, reasonNumber};
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE " + where, bind);
            }
            return null;
        });
    }

    /** The row id of the stored context with the same backend, priority and extras, or null. */
    public static Long findContextId(SQLiteDatabase db, TransportContext context) {
        byte[] extras = context.getExtras();
        String priority = Integer.toString(PriorityMapping.toInt(context.getPriority()));
        Cursor cursor = extras == null
                ? db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[] {context.getBackendName(), priority}, null, null, null)
                : db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? AND priority = ? AND extras = ?",
                        new String[] {context.getBackendName(), priority, Base64.encodeToString(extras, 0)}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Runs the reader on the cursor, then closes the cursor. */
    public static Object readGlobalLogState(Cursor cursor, EventStoreWriter reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
