/*
 * Download outcomes: an extendable pending type, or a failure that holds its exception.
 */
package app.webview

sealed class DownloadResult {
    abstract class DownloadPending : DownloadResult()

    data class DownloadFailure(val error: Exception) : DownloadResult()
}
