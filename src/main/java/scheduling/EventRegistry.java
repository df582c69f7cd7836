/*
 * Registers and unregisters BlobDownloader objects keyed by a Class; registerOn also supplies an
 * Executor.
 */
package scheduling;

import java.util.concurrent.Executor;

public interface EventRegistry {
    void register(Class executorKey, BlobDownloader blobDownloader);

    void unregister(Class executorKey, BlobDownloader blobDownloader);

    void registerOn(Class executorKey, Executor executor, BlobDownloader blobDownloader);
}
