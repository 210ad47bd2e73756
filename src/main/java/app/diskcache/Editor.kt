/*
 * Implements one editor class that takes different roles depending on the constructor used, and
 * records the role in kind. For the cache roles, target holds the owning cache and entry holds the
 * entry being edited. In those roles dirty holds one written flag per value, or null when the
 * entry is already readable. The write methods lock the cache and confirm that the entry's current
 * editor is this one. They then mark the index and open a file, creating the directory and
 * retrying once if the file can't be opened. commit and abort hand the editor back to the cache's
 * completeEdit with true or false, and each method casts to one specific cache type.
 */
package app.diskcache

import android.app.Application
import android.support.v4.media.session.a_2
import com.amap.api.col._3l.l3_2
import com.amap.api.col._3l.n3_2
import com.amap.api.col._3l.o3
import functions.Action
import httpcache.HttpCacheEntry
import httpcache.HttpDiskCache
import httpcache.SafeSink
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.jvm.internal.l
import kotlinx.coroutines.flow.I_2
import kotlinx.coroutines.flow.c0_2
import lambdas.IndexedCallback
import lrucache.FileLruCache
import lrucache.FileLruEntry
import primarybutton.ButtonConfig
import session.SessionSettings
import source.SourceHandle
import streams.ByteSink
import streams.DiscardingSink
import streams.SinkSupport
import streams.StreamSink
import tracking.Tracker
import tracking.TrackerListener
import workcontext.WorkContext

/**
 * Edits the values of an entry.
 */
class Editor {
    /**
     * Role tag set by each constructor, from 0 to 7; abort switches on it to pick the cache whose
     * completeEdit runs.
     */
    @JvmField
    val kind: Int

    /**
     * For HttpDiskCache edits, commit and abort set this to true, after which newSource, commit
     * and abort fail their check with IllegalStateException.
     */
    @JvmField
    var done: Boolean = false

    /**
     * The entry under edit in the cache roles; other roles store the settings, the application,
     * the tracker or a fresh lock object here.
     */
    @JvmField
    val entry: Any

    /**
     * In the cache roles, index i becomes true once a writer or file for value i is handed out; it
     * stays null for an already readable entry, so only new entries track which values were
     * written.
     */
    @JvmField
    var dirty: Any?

    @JvmField
    var target: Any?

    constructor(scope: kotlinx.coroutines.internal.e_2, done: Boolean, settings: SessionSettings, workContext: WorkContext) {
        kind = 7
        this.done = done
        entry = settings
        dirty = scope
        target = workContext
    }

    constructor(
        application: Application,
        buttonConfig: ButtonConfig,
        done: Boolean,
        currentScreenFlow: I_2<*>,
        buttonsEnabledFlow: I_2<*>,
        amountFlow: c0_2<*>,
        selectionFlow: I_2<*>,
        customPrimaryButtonUiStateFlow: kotlinx.coroutines.flow.f_2<*>,
        callback: Action
    ) {
        kind = 2
        entry = application
        dirty = buttonConfig
        this.done = done
        target = callback as l<*>
    }

    /**
     * Role 1 starts with two empty lists and is already marked done.
     */
    constructor() {
        kind = 1
        entry = Any()
        dirty = ArrayList<Any?>()
        target = ArrayList<Any?>()
        done = true
    }

    /**
     * target is assigned first, so TrackerListener receives this editor before the source and the
     * tracker are stored.
     */
    constructor(source: SourceHandle, tracker: Tracker) {
        kind = 4
        target = TrackerListener(this)
        dirty = source
        entry = tracker
    }

    /**
     * For a new entry in a cache whose valueCount is 3, dirty starts as [false, false, false].
     */
    constructor(cache: FileLruCache, owner: FileLruEntry) {
        kind = 6
        target = cache
        entry = owner
        dirty = if (owner.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(cache: FileCache, owner: CacheEntry) {
        kind = 0
        target = cache
        entry = owner
        dirty = if (owner.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Same shape as the other cache roles, but readability comes from owner.c and the array size
     * from cache.g.
     */
    constructor(cache: o3, owner: n3_2) {
        kind = 5
        target = cache
        entry = owner
        dirty = if (owner.c) null else BooleanArray(cache.g)
    }

    constructor(cache: HttpDiskCache, owner: HttpCacheEntry) {
        kind = 3
        target = cache
        entry = owner
        val flags: BooleanArray?
        if (owner.readable) {
            flags = null
        } else {
            // Two values per entry.
            flags = BooleanArray(2)
        }
        dirty = flags
    }

    /**
     * Returns a sink to write the value at `index`, or a discarding sink when
     * this editor no longer owns the entry or the file can't be opened.
     */
    fun newSource(index: Int): ByteSink {
        // All checks and the file open run under the cache lock, so the ownership test and the
        // dirty flag can't change halfway through.
        val sink: DiscardingSink
        synchronized(target as HttpDiskCache) {
            check(!done)
            // An editor that has lost its entry gets a discarding sink, so its writes vanish
            // without an error.
            if ((entry as HttpCacheEntry).currentEditor == this) {
                if (!(entry as HttpCacheEntry).readable) {
                    val flags = dirty as BooleanArray?
                    flags!![index] = true
                }
                val file = (entry as HttpCacheEntry).dirtyFiles[index] as File
                var output: StreamSink
                try {
                    try {
                        val logger = SinkSupport.logger
                        // Opening with append false truncates any earlier partial write to this
                        // dirty file.
                        output = a_2.a0(FileOutputStream(file, false))
                    } catch (e: FileNotFoundException) {
                        // The parent directory may have been deleted, so it is recreated and the
                        // open is tried once more; if that fails too, the outer catch returns a
                        // discarding sink.
                        file.parentFile.mkdirs()
                        val logger = SinkSupport.logger
                        output = a_2.a0(FileOutputStream(file, false))
                    }
                } catch (e: FileNotFoundException) {
                    return DiscardingSink()
                }
                // The file stream is wrapped in a SafeSink that carries a callback holding this
                // editor.
                return SafeSink(output, IndexedCallback(4, this))
            }
            sink = DiscardingSink()
        }
        return sink
    }

    /**
     * Returns a new unbuffered output stream to write the value at index 0.
     */
    fun newOutputStream(): OutputStream {
        val cache = target as o3
        // Rejects the call before locking when cache.g is zero or negative, because index 0 would
        // then be out of range.
        if (cache.g <= 0) {
            throw IllegalArgumentException(
                "Expected index 0 to be greater than 0 and less than the maximum value count of " + (target as o3).g
            )
        }
        val stream: l3_2
        synchronized(cache) {
            val owner = entry as n3_2
            // Unlike newSource, losing ownership here throws IllegalStateException instead of
            // returning a discarding writer.
            if (owner.d !== this) {
                throw IllegalStateException()
            }
            if (!owner.c) {
                (dirty as BooleanArray)[0] = true
            }
            val file = owner.d(0)
            var output: FileOutputStream
            try {
                output = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                (target as o3).a.mkdirs()
                try {
                    output = FileOutputStream(file)
                } catch (e1: FileNotFoundException) {
                    return o3.s
                }
            }
            // The raw stream is wrapped together with this editor and the tag 0.
            stream = l3_2(this, output, 0)
        }
        return stream
    }

    /**
     * Returns a new unbuffered output stream to write the value at index 0
     * of a [FileLruCache] entry.
     */
    fun newBackupOutputStream(): OutputStream {
        val stream: l3_2
        // This mirrors newOutputStream for a FileLruCache, but has no index bound check and wraps
        // the stream with the tag 1.
        synchronized(target as FileLruCache) {
            val owner = entry as FileLruEntry
            if (owner.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!owner.readable) {
                (dirty as BooleanArray)[0] = true
            }
            val file = owner.dirtyFile(0)
            var output: FileOutputStream
            try {
                output = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                (target as FileLruCache).directory.mkdirs()
                try {
                    output = FileOutputStream(file)
                } catch (e1: FileNotFoundException) {
                    // If the file still can't be opened after mkdirs, the shared null stream from
                    // FileLruCache is returned.
                    return FileLruCache.nullOutputStream
                }
            }
            stream = l3_2(this, output, 1)
        }
        return stream
    }

    /**
     * Detaches this editor from its entry; once the cache is closed the edit
     * is completed as aborted, otherwise the entry is marked as orphaned.
     */
    fun detach() {
        // This method takes no lock itself and acts only while this editor still owns the entry.
        val owner = entry as HttpCacheEntry
        if (owner.currentEditor == this) {
            val cache = target as HttpDiskCache
            // A closed cache finishes the edit at once as aborted; an open cache only flags the
            // entry as orphaned.
            if (cache.closed) {
                cache.completeEdit(this, false)
            } else {
                owner.orphaned = true
            }
        }
    }

    /**
     * Commits this edit.
     */
    fun commit() {
        synchronized(target as HttpDiskCache) {
            // A second commit, or a commit after abort, fails here.
            check(!done)
            // done is set even when ownership was already lost, so a later abort also fails its
            // check.
            if ((entry as HttpCacheEntry).currentEditor == this) {
                (target as HttpDiskCache).completeEdit(this, true)
            }
            done = true
        }
    }

    /**
     * Aborts this edit.
     */
    fun abort() {
        when (kind) {
            // Role 0 uses FileCache's static completeEdit, role 3 locks and checks like commit,
            // and every other role is routed to FileLruCache.
            0 -> FileCache.completeEdit(target as FileCache, this, false)
            3 -> synchronized(target as HttpDiskCache) {
                check(!done)
                if ((entry as HttpCacheEntry).currentEditor == this) {
                    (target as HttpDiskCache).completeEdit(this, false)
                }
                done = true
            }
            else -> FileLruCache.completeEdit(target as FileLruCache, this, false)
        }
    }

    /**
     * Returns the file to write the value at index 0.
     */
    fun getFile(): File {
        val file: File
        synchronized(target as FileCache) {
            val owner = entry as CacheEntry
            // Callers that no longer own the entry get IllegalStateException.
            if (owner.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!owner.readable) {
                (dirty as BooleanArray)[0] = true
            }
            // The directory is created under the lock, so the caller can create the returned file
            // directly.
            file = owner.dirtyFiles[0]
            (target as FileCache).directory.mkdirs()
        }
        return file
    }
}
