package download

/**
 * The downloader the app component hands out as `appSchedulers` and the start-up takes. Nothing
 * in the app calls a member of it yet, so it declares none.
 */
interface BlobDownloader
