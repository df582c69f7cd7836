/*
 * A sealed set of failures that the blob downloader returns; only the invalid-input case carries
 * the underlying decoding error as its cause.
 */
package com.dalmefen.phoenix.webbrowser.download

sealed class BlobFileDownloaderExceptions : Exception() {

    class InvalidInputStringException(override val cause: Throwable?) : BlobFileDownloaderExceptions()

    class InvalidMimeTypeException : BlobFileDownloaderExceptions()

    class MediaStoreCreationFailedException : BlobFileDownloaderExceptions()
}
