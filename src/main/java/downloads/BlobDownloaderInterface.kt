package downloads

import android.webkit.JavascriptInterface

/**
 * The JavaScript bridge the web view registers under this class's simple name. The page's
 * scripts call onDownloadPreparing when a blob URL is made, download with the blob read as a data
 * URL (plus its mime type and file name), or error when the blob could not be read.
 */
class BlobDownloaderInterface(
    private val onPreparing: () -> Unit,
    private val onError: (String?) -> Unit,
    private val onDownload: (base64: String, mime: String?, file: String?) -> Unit,
) {
    @JavascriptInterface
    fun onDownloadPreparing() {
        onPreparing()
    }

    @JavascriptInterface
    fun download(base64: String, mime: String?, file: String?) {
        onDownload(base64, mime, file)
    }

    @JavascriptInterface
    fun error(message: String?) {
        onError(message)
    }
}
