/*
 * Persists transport events in a SQLite event store, reads them back, and builds client metrics
 * from the store, with the selector given at construction deciding what apply does. It also serves
 * as the verification callback of the phone input screen. Storing starts in execute, which logs,
 * runs a second instance with selector 2 inside a database transaction, and then asks the
 * scheduler for an upload. Selector 2 checks the store size against its limit, finds or inserts
 * the transport context row and writes the event, splitting large payloads into numbered chunks.
 * Selector 3 rebuilds events from a cursor and rejoins those chunks in order. The remaining
 * selector combines dropped-event counts, the metrics time window and the storage size into a
 * ClientMetrics object.
 */
package asia.diningcity.android.ui.auth

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import asia.diningcity.android.ui.auth.repositories.AuthRepository.VerificationSentCallback
import asia.diningcity.android.ui.auth.viewmodels.PhoneRegion
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload as EventPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as LogEventReason
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.datatransport.runtime.util.PriorityMapping
import persistence.EventStoreDb
import persistence.EventStoreWriter
import persistence.GlobalStateReader
import persistence.StoreLimits
import scheduling.StoreRuntime
import java.util.Arrays
import java.util.Collections

/**
 * Multi-purpose task; [switchId] selects what [apply] does: 2 stores an event, 3 reads stored
 * events from a cursor, anything else reads dropped-event counts and builds a metrics snapshot.
 */
class StoreEventTask(
        first: Any?,
        second: Any?,
        third: Any?,
        val switchId: Int
) : VerificationSentCallback, CriticalSection<Any?>, EventStoreWriter {
        /**
         * The meaning of these three fields depends on the entry point. onAccountFormatChecked expects
         * (PhoneInputFragment, String, String) and execute expects (StoreRuntime,
         * TransportContext, EventInternal). apply case 2 expects (EventStoreDb, EventInternal,
         * TransportContext) and case 3 expects (EventStoreDb, ArrayList<PersistedEvent>,
         * TransportContext). The other apply case expects (EventStoreDb, HashMap,
         * ClientMetrics.Builder).
         */
        val first: Any?
        val second: Any?
        val third: Any?

        init {
                // The values are stored untyped and cast by each entry point, so calling an entry
                // point the task was not built for fails with a cast error.
                this.first = first
                this.second = second
                this.third = third
        }

        /**
         * Handles the result of a phone verification request. On success, it clears the fragment's
         * processing flag, stores a region built from the second and third values (with the
         * fragment's input type as its method) as the repository's phone input state, and opens
         * the verify-account screen on the same repository. Otherwise the message goes to
         * onPhoneTextChanged. A null sent counts as failure, and a null message then throws.
         */
        override fun onAccountFormatChecked(message: String?, sent: Boolean?) {
                val phoneInputFragment = first as PhoneInputFragment
                if (sent == true) {
                        phoneInputFragment.isProcessing = false
                        val currentData = PhoneRegion(second as String, third as String)
                        currentData.method = phoneInputFragment.inputType
                        val repository = phoneInputFragment.repository
                        repository?.phoneInputState = currentData
                        repository?.fragmentTag = "PhoneInputFragment"
                        // The safe calls above do nothing when there is no repository, but this
                        // line then throws, so success requires a repository.
                        val accountRepository = repository!!
                        val verifyAccountFragment = DCVerifyAccountFragment2()
                        verifyAccountFragment.accountRepository = accountRepository
                        // The verify screen starts with its finished flag set.
                        verifyAccountFragment.finished = true
                        val replaceFragment: Boolean = true
                        phoneInputFragment.replaceFragment(verifyAccountFragment, null, replaceFragment)
                } else {
                        phoneInputFragment.onPhoneTextChanged(message!!)
                }
        }

        /**
         * Entry point for storing one event, and it always returns null. The row id from the
         * transaction, or -1 when the store is full, is cast to Long and discarded, and an upload
         * is scheduled in either case.
         */
        override fun execute(): Any? {
                val storeRuntime = first as StoreRuntime
                val eventStoreDb = storeRuntime.store as EventStoreDb
                val _transportContext = second as TransportContext
                val _transportEvent = third as EventInternal

                val logTag = "TRuntime." + "SQLiteEventStore"
                // The message is built only when debug logging is enabled for this tag.
                if (Log.isLoggable(logTag, Log.DEBUG)) {
                        Log.d(
                                logTag,
                                "Storing event with priority=${_transportContext.priority}" +
                                        ", name=${_transportEvent.transportName}" +
                                        " for destination ${_transportContext.backendName}"
                        )
                }

                // The nested task gets the store first, the event second and the context third.
                // That is the order selector 2 of apply expects, and it differs from this task's
                // own order.
                eventStoreDb.runInTransaction(
                        StoreEventTask(eventStoreDb, _transportEvent, _transportContext, 2)
                ) as Long

                // schedule an upload for this transport context
                storeRuntime.scheduler.schedule(_transportContext, 1, false)
                return null
        }

        /**
         * Reads the three constructor values into locals whose names do not describe every
         * selector; their types follow the field comment for the chosen switchId. param comes from
         * the caller: a database for selector 2 and a cursor otherwise.
         */
        override fun apply(param: Any?): Any? {
                val pendingDeepLink = third
                val data = second
                val result = first

                when (switchId) {
                        2 -> {
                                val database = param as SQLiteDatabase
                                val eventStoreDb = result as EventStoreDb
                                // Store size is page size times page count; for example, 250 pages
                                // of 4096 bytes give 1,024,000 bytes. At or above limits.maxBytes,
                                // the event is not written: one drop with reason CACHE_FULL is
                                // recorded for its transport name and -1 is returned.
                                val pageCount =
                                        eventStoreDb.getDatabase()
                                                .compileStatement("PRAGMA page_count")
                                                .simpleQueryForLong()
                                val simpleQueryForLong =
                                        eventStoreDb.getDatabase()
                                                .compileStatement("PRAGMA page_size")
                                                .simpleQueryForLong() * pageCount
                                val databaseSizeInBytes = simpleQueryForLong
                                val limits = eventStoreDb.limits
                                val maxBytes = limits.maxBytes
                                val transportEvent = data as EventInternal
                                val transportName = transportEvent.transportName
                                if (databaseSizeInBytes >= maxBytes) {
                                        eventStoreDb.logEventDropped(1L, LogEventReason.CACHE_FULL, transportName)
                                        return -1L
                                }

                                val transportContext = pendingDeepLink as TransportContext
                                // Reuses the row of a known transport context, or inserts a new
                                // one with next_request_ms 0 and, when extras exist, the extras as
                                // Base64 with default flags. Either way, the row id becomes the
                                // event's context_id.
                                val findContextId =
                                        EventStoreDb.findContextId(database, transportContext)

                                val transportEventId: Long =
                                        findContextId
                                                ?: run {
                                                        val contentValues = ContentValues()
                                                        contentValues.put(
                                                                "backend_name",
                                                                transportContext.backendName,
                                                        )
                                                        contentValues.put(
                                                                "priority",
                                                                PriorityMapping
                                                                        .toInt(transportContext.priority),
                                                        )
                                                        contentValues.put(
                                                                "next_request_ms",
                                                                0
                                                        )
                                                        transportContext.extras?.let { array ->
                                                                contentValues.put(
                                                                        "extras",
                                                                        Base64.encodeToString(array, 0),
                                                                )
                                                        }
                                                        database.insert(
                                                                "transport_contexts",
                                                                null,
                                                                contentValues,
                                                        )
                                                }
                                val eventPayload = transportEvent.encodedPayload
                                val payload = eventPayload.bytes
                                val length = payload.size
                                val maxPayloadSize = limits.maxPayloadBytes
                                // small payloads are stored inline, larger ones in chunks
                                val isInline = length <= maxPayloadSize
                                val contentValues2 = ContentValues()
                                contentValues2.put("context_id", transportEventId)
                                contentValues2.put("transport_name", transportName)
                                contentValues2.put("timestamp_ms", transportEvent.eventMillis)
                                contentValues2.put("uptime_ms", transportEvent.uptimeMillis)
                                // The encoding is stored by name; the read step turns it back into
                                // an Encoding with Encoding.of.
                                contentValues2.put("payload_encoding", eventPayload.encoding.name)
                                contentValues2.put("code", transportEvent.code)
                                // New events start with zero attempts.
                                contentValues2.put("num_attempts", 0)
                                contentValues2.put("inline", isInline)
                                contentValues2.put("payload", if (isInline) payload else ByteArray(0))

                                // The events row is inserted first because chunk and metadata rows
                                // reference its id.
                                val eventId = database.insert("events", null, contentValues2)

                                if (isInline.not()) {
                                        // The chunk count rounds up. With a limit of 80 bytes, a
                                        // 200-byte payload gives ceil(2.5) = 3 chunks covering
                                        // bytes 0 to 80, 80 to 160 and 160 to 200, numbered 1 to 3
                                        // in sequence_num. min keeps the last chunk from running
                                        // past the end.
                                        val ceil = kotlin.math.ceil(payload.size.toDouble() / maxPayloadSize).toInt()
                                        for (i in 1..ceil) {
                                                val copyOfRange = Arrays.copyOfRange(
                                                        payload,
                                                        (i - 1) * maxPayloadSize,
                                                        kotlin.math.min(i * maxPayloadSize, payload.size)
                                                )

                                                val payloadValues = ContentValues()
                                                payloadValues.put("event_id", eventId)
                                                payloadValues.put("sequence_num", i)
                                                payloadValues.put("bytes", copyOfRange)
                                                database.insert("event_payloads", null, payloadValues)
                                        }
                                }

                                // Writes one event_metadata row per metadata entry; keys and
                                // values are cast to String.
                                for ((key, value) in Collections.unmodifiableMap(transportEvent.metadata).entries) {
                                        val contentValues3 = ContentValues()
                                        contentValues3.put("event_id", eventId)
                                        contentValues3.put("name", key as String)
                                        contentValues3.put("value", value as String)
                                        database.insert("event_metadata", null, contentValues3)
                                }

                                // Returns the new event's row id.
                                return eventId
                        }
                        // Turns every remaining cursor row into a PersistedEvent, appended to the
                        // list passed as second and tagged with the transport context passed as
                        // third; the return value is null. Columns are read by position: 0 id, 1
                        // transport name, 2 event time, 3 uptime, 4 encoding, 5 inline payload, 6
                        // code, 7 inline flag.
                        3 -> {
                                val query = param as Cursor
                                val eventStoreDb = result as EventStoreDb

                                while (query.moveToNext()) {
                                        val id = query.getLong(0)
                                        // The inline flag, stored from a boolean, is read back as
                                        // an int, and any non-zero value means inline.
                                        val movedToInline = query.getInt(7) != 0

                                        // The builder starts with an empty metadata map.
                                        val eventBuilder = EventInternal.builder()

                                        // A null transport name aborts the whole read with an
                                        // exception.
                                        val transportName = query.getString(1)
                                                ?: throw NullPointerException("Null transportName")
                                        eventBuilder.setTransportName(transportName)

                                        eventBuilder.setEventMillis(query.getLong(2))
                                        eventBuilder.setUptimeMillis(query.getLong(3))
                                        if (movedToInline) {
                                                // A null encoding column falls back to
                                                // DEFAULT_ENCODING; the same rule applies to chunked
                                                // events below.
                                                val encodingValue = query.getString(4)
                                                val encodingName =
                                                        if (encodingValue == null) EventStoreDb.DEFAULT_ENCODING
                                                        else Encoding.of(encodingValue)

                                                val inlineBytes = query.getBlob(5)

                                                eventBuilder.setEncodedPayload(EventPayload(encodingName, inlineBytes))
                                        } else {
                                                val encodingValue = query.getString(4)
                                                val encodingName2 =
                                                        if (encodingValue == null) EventStoreDb.DEFAULT_ENCODING
                                                        else Encoding.of(encodingValue)

                                                // Chunks for this event id are fetched ordered by
                                                // sequence_num, the numbering the store step writes
                                                // from 1 upward.
                                                val payloadCursor =
                                                        eventStoreDb
                                                                .getDatabase()
                                                                .query(
                                                                        "event_payloads",
                                                                        arrayOf("bytes"),
                                                                        "event_id = ?",
                                                                        arrayOf(id.toString()),
                                                                        null,
                                                                        null,
                                                                        "sequence_num",
                                                                )

                                                // join the payload chunks in sequence order
                                                val bytes =
                                                        try {
                                                                // Works in two passes: first it collects the chunks
                                                                // and their total size, then it copies each one at a
                                                                // running offset. Chunks of 80, 80 and 40 bytes
                                                                // produce a 200-byte array written at offsets 0, 80
                                                                // and 160. No chunks give an empty array.
                                                                val list = ArrayList<ByteArray>()
                                                                var size = 0

                                                                while (payloadCursor.moveToNext()) {
                                                                        val chunk = payloadCursor.getBlob(0)
                                                                        list.add(chunk)
                                                                        size += chunk.size
                                                                }

                                                                val joined = ByteArray(size)
                                                                var offset = 0
                                                                for (element in list) {
                                                                        System.arraycopy(
                                                                                element,
                                                                                0,
                                                                                joined,
                                                                                offset,
                                                                                element.size,
                                                                        )
                                                                        offset += element.size
                                                                }
                                                                joined
                                                        } finally {
                                                                // The chunk cursor is closed even when reading it
                                                                // fails.
                                                                payloadCursor.close()
                                                        }

                                                eventBuilder.setEncodedPayload(EventPayload(encodingName2, bytes))
                                        }

                                        // A NULL code column leaves the code unset on the built
                                        // event.
                                        if (query.isNull(6).not()) {
                                                eventBuilder.setCode(query.getInt(6))
                                        }

                                        val build = eventBuilder.build()

                                        val pair =
                                                PersistedEvent.create(
                                                        id,
                                                        pendingDeepLink as TransportContext,
                                                        build,
                                                )

                                        (data as ArrayList<PersistedEvent>).add(
                                                pair
                                        )
                                }

                                return null
                        }

                        else -> {
                                // Default selector. It groups dropped-event counts by log source
                                // into the map passed as second, and adds one LogSourceMetrics per
                                // group to the ClientMetrics builder passed as third. It then sets
                                // the time window, storage metrics and app namespace, and returns
                                // the built object. Cursor columns are 0 log source, 1 reason
                                // number and 2 count. Entries already in the passed map are
                                // included as well.
                                val cursor = param as Cursor

                                val dest = result as EventStoreDb

                                val nonNullDestPair = data as HashMap<String?, ArrayList<LogEventDropped>>

                                while (cursor.moveToNext()) {
                                        val transportEventId: String? = cursor.getString(0)
                                        val reasonNumber: Int = cursor.getInt(1)
                                        var reason: LogEventReason =
                                                LogEventReason.REASON_UNKNOWN

                                        // Compares the number with each reason in turn:
                                        // REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL,
                                        // PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD and
                                        // SERVER_ERROR. A number that matches none of them is
                                        // logged and treated as REASON_UNKNOWN.
                                        if (reasonNumber != reason.getNumber()) {
                                                reason = LogEventReason.MESSAGE_TOO_OLD
                                                if (reasonNumber != reason.getNumber()) {
                                                        reason = LogEventReason.CACHE_FULL
                                                        if (reasonNumber != reason.getNumber()) {
                                                                reason = LogEventReason.PAYLOAD_TOO_BIG
                                                                if (reasonNumber != reason.getNumber()) {
                                                                        reason = LogEventReason.MAX_RETRIES_REACHED
                                                                        if (reasonNumber != reason.getNumber()) {
                                                                                reason = LogEventReason.INVALID_PAYLOD
                                                                                if (reasonNumber != reason.getNumber()) {
                                                                                        reason = LogEventReason.SERVER_ERROR
                                                                                        if (reasonNumber != reason.getNumber()) {
                                                                                                Logging.d(
                                                                                                        "SQLiteEventStore",
                                                                                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                                                                        reasonNumber,
                                                                                                )
                                                                                                reason = LogEventReason.REASON_UNKNOWN
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }

                                        val count: Long = cursor.getLong(2)

                                        // The HashMap accepts a null key, so rows without a log
                                        // source form a group of their own.
                                        if (!nonNullDestPair.containsKey(transportEventId)) {
                                                nonNullDestPair.put(transportEventId, ArrayList())
                                        }

                                        nonNullDestPair[transportEventId]!!.add(
                                                LogEventDropped.newBuilder().setEventsDroppedCount(count).setReason(reason).build()
                                        )
                                }

                                val rValue = pendingDeepLink as ClientMetrics.Builder

                                // Each map entry becomes one LogSourceMetrics holding that group's
                                // drops in the order they were added.
                                for (entry in nonNullDestPair.entries) {
                                        val transportName = entry.key
                                        val values = Collections.unmodifiableList(entry.value as List<LogEventDropped>)
                                        val group = LogSourceMetrics.newBuilder().setLogSource(transportName).setLogEventDroppedList(values).build()
                                        rValue.addLogSourceMetrics(group)
                                }

                                // The clock time is read once and handed to the reader used with
                                // the last_metrics_upload_ms query.
                                val nowMs = dest.clock.time
                                val database = dest.getDatabase()
                                // The window read runs in its own transaction. Success is marked
                                // only after the read returns, endTransaction always runs in
                                // finally, and an exception from the read propagates out of apply.
                                database.beginTransaction()

                                val globalLogState: TimeWindow =
                                        try {
                                                val stateReader = GlobalStateReader(nowMs)
                                                val queryResult =
                                                        database.rawQuery(
                                                                "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                                                arrayOf<String?>(),
                                                        )
                                                val state = EventStoreDb.readGlobalLogState(queryResult, stateReader) as TimeWindow
                                                database.setTransactionSuccessful()
                                                state
                                        } finally {
                                                database.endTransaction()
                                        }

                                rValue.setWindow(globalLogState)

                                val simpleQueryForLong =
                                        dest.getDatabase()
                                                .compileStatement("PRAGMA page_count")
                                                .simpleQueryForLong()
                                // Storage metrics use the same page_size times page_count measure
                                // as the store step, reported next to the same maxBytes limit.
                                val storeSize =
                                        dest.getDatabase()
                                                .compileStatement("PRAGMA page_size")
                                                .simpleQueryForLong() * simpleQueryForLong
                                val maxByteSize = dest.limits.maxBytes

                                rValue.setGlobalMetrics(
                                        GlobalMetrics.newBuilder()
                                                .setStorageMetrics(
                                                        StorageMetrics.newBuilder()
                                                                .setCurrentCacheSizeBytes(storeSize)
                                                                .setMaxCacheSizeBytes(maxByteSize)
                                                                .build()
                                                )
                                                .build()
                                )

                                // The namespace comes from the store's id supplier and must be a
                                // String, or the cast throws.
                                rValue.setAppNamespace(dest.idSupplier.get() as String)

                                // The builder keeps the groups as a read-only list.
                                return rValue.build()
                        }
                }
        }
}
