package cache.disk

import kotlin.coroutines.CoroutineContext
import app.analytics.ByteString
import app.analytics.FileSystem
import app.analytics.Path

/**
 * Disk-based cache backed by a [Journal].
 *
 * Keys are hashed with SHA-256 to build file names. Each entry has a
 * "metadata" file and a "data" file.
 *
 * @property maxSize Maximum cache size
 * @property directory Directory path for cache storage
 * @property fileSystem File system implementation for file I/O
 * @param context Coroutine context handed to the journal
 */
class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    context: CoroutineContext,
) : Cache {

    /**
     * VALUE_COUNT fixes two files per entry, so only file indexes 0 and 1 are valid in snapshots
     * and editors.
     */
    private val journal = Journal(
        fileSystem = fileSystem,
        directory = directory,
        context = context,
        maxSize = maxSize,
        appVersion = APP_VERSION,
        valueCount = VALUE_COUNT,
    )

    /**
     * Generates a SHA-256 hash of the given key for use as a file name.
     * Uses ByteString's built-in SHA-256 hashing.
     */
    private fun keyFor(key: String): String {
        // The hex SHA-256 is always 64 characters, so keys of any length or content map to a
        // fixed-length file name.
        return ByteString.encodeUtf8(key)
            .sha256()
            .hex()
    }

    /**
     * Retrieves a snapshot from the cache by key.
     * Returns null if the journal has no snapshot for it.
     */
    override fun get(key: String): Cache.Snapshot? {
        val hash = keyFor(key)

        // The journal only ever sees the hash, never the raw key.
        val journalSnapshot = journal.get(hash) ?: return null

        return DiskSnapshot(journalSnapshot)
    }

    /**
     * Opens an editor for creating or updating a cache entry.
     * Returns null if the journal cannot provide an editor for it.
     */
    override fun edit(key: String): Cache.Editor? {
        val hash = keyFor(key)

        val journalEntry = journal.edit(hash) ?: return null

        return DiskEditor(journalEntry)
    }

    /**
     * Private implementation of Cache.Snapshot wrapping a Journal.JournalSnapshot.
     */
    private class DiskSnapshot(
        private val snapshot: Journal.JournalSnapshot
    ) : Cache.Snapshot {
        /**
         * Index 0 is the metadata file and index 1 the data file; DiskEditor must use the same
         * order.
         */
        override val metadata: Path
            get() = snapshot.file(0)

        override val data: Path
            get() = snapshot.file(1)

        /**
         * Null is passed through when the journal gives no editor for this entry.
         */
        override fun edit(): Cache.Editor? {
            val entry = snapshot.edit() ?: return null
            return DiskEditor(entry)
        }

        /**
         * Callers must close each snapshot to release it in the journal.
         */
        override fun close() {
            snapshot.close()
        }
    }

    /**
     * Private implementation of Cache.Editor wrapping a Journal.JournalEntry.
     */
    private class DiskEditor(
        private val entry: Journal.JournalEntry
    ) : Cache.Editor {
        override val metadata: Path
            get() = entry.file(0)

        override val data: Path
            get() = entry.file(1)

        /**
         * Null is passed through when the journal gives no snapshot for this entry.
         */
        override fun snapshot(): Cache.Snapshot? {
            val snapshot = entry.snapshot() ?: return null
            return DiskSnapshot(snapshot)
        }

        override fun close() {
            entry.close()
        }
    }

    companion object {
        private const val APP_VERSION = 3
        private const val VALUE_COUNT = 2 // metadata and data
    }
}
