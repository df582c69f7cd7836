package download

/**
 * The start-up's downloader slot: the app component hands out its schedulers under this type
 * (PhoenixApplication passes `appSchedulers` here).
 */
typealias BlobDownloader = scheduling.AppSchedulers
