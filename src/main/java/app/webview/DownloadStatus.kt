/*
 * Download states: loading, success with an alert flag, or cancelled.
 */
package app.webview

sealed class DownloadStatus {
    object DownloadLoading : DownloadStatus()

    data class DownloadSuccess(val requiresAlert: Boolean) : DownloadStatus()

    object DownloadCancelled : DownloadStatus()
}
