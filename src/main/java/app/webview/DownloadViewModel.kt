/*
 * Runs file downloads for a URL or for base64 blob data in coroutines on the injected dispatcher,
 * and publishes their progress to the UI. Progress goes through uiState, which moves from
 * DownloadCancelled to DownloadLoading to DownloadSuccess. Failures go out once each as
 * DownloadFailure on events. A failure also returns uiState to DownloadCancelled, and so does a
 * call to resetState, which the UI makes after it has handled a success.
 */
package app.webview

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.FileDownloader
import app.morefrom.PermissionRequester
import com.dalmefen.phoenix.webbrowser.download.DownloadManager2
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Stores the latest requested download in pendingRequest. Each launched coroutine performs the
 * request captured when it was launched.
 */
class DownloadViewModel(
    private val permissionAppService: PermissionRequester,
    private val fileDownloader: FileDownloader,
    private val blobFileDownloader: DownloadManager2,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    companion object

    /**
     * DownloadCancelled is both the initial value and the idle value that resetState restores, so
     * it does not only mean a user cancelled.
     */
    private val downloadState: MutableStateFlow<DownloadStatus> =
        MutableStateFlow(DownloadStatus.DownloadCancelled)
    val uiState = downloadState.asStateFlow()

    /**
     * With no replay and no buffer, an emit made while nothing collects is lost, so failures are
     * delivered only to a collector that is active at that moment.
     */
    private val eventChannel = MutableSharedFlow<DownloadResult>()
    val events = eventChannel.asSharedFlow()

    /**
     * Volatile because it is written both from the calling thread and from coroutines running on
     * the dispatcher.
     */
    @Volatile
    private var pendingRequest: OpenTarget? = null

    fun downloadUrl(activity: Activity, url: String) {
        val request = OpenTarget.Url(url)
        pendingRequest = request
        // The Activity is captured for the whole download because performDownload is an extension
        // on it and passes it to the downloader.
        viewModelScope.launch(dispatcher) {
            activity.performDownload(request)
        }
    }

    fun downloadBase64(
        activity: Activity,
        base64: String,
        mimeType: String?,
        contentDescription: String?,
    ) {
        val request = OpenTarget.BlobFile(base64, mimeType, contentDescription)
        pendingRequest = request
        viewModelScope.launch(dispatcher) {
            activity.performDownload(request)
        }
    }

    fun resetState() {
        downloadState.value = DownloadStatus.DownloadCancelled
    }

    /**
     * Emits from a new coroutine, so a caller that is not suspending can report an error; the
     * event arrives after this call returns.
     */
    fun reportError(error: Exception) {
        viewModelScope.launch(dispatcher) {
            eventChannel.emit(DownloadResult.DownloadFailure(error))
        }
    }

    /**
     * The text is percent-decoded before matching, so "doc%2Epdf?x=1" counts as a PDF but
     * "file.pdfx" does not. A malformed escape such as "%zz" makes URLDecoder throw
     * IllegalArgumentException.
     */
    fun isPdfUrl(url: String?): Boolean {
        if (url == null) return false
        val decodeUrl = URLDecoder.decode(url, "UTF-8")
        val lowerCase = decodeUrl.lowercase(Locale.ENGLISH)
        return Regex("\\.pdf($|\\?|&|#)").containsMatchIn(lowerCase)
    }

    /**
     * Both branches follow the same order: set Loading, then await the download, then finish with
     * Success or with reset plus error. A null request does nothing.
     */
    private suspend fun Activity.performDownload(req: OpenTarget?) {
        when (req) {
            is OpenTarget.Url -> {
                downloadState.value = DownloadStatus.DownloadLoading

                when (val result = fileDownloader.download(this, req.url)) {
                    is FileDownloader.DownloadResult.Success -> {
                        pendingRequest = null
                        downloadState.value =
                            DownloadStatus.DownloadSuccess(result.requiresAlert)
                    }
                    is FileDownloader.DownloadResult.Failure -> {
                        // The reset comes first so that uiState does not stay at Loading after a
                        // failure.
                        resetState()
                        reportError(result.error)
                    }
                }
            }
            is OpenTarget.BlobFile -> {
                downloadState.value = DownloadStatus.DownloadLoading
                when (
                    val result =
                        blobFileDownloader.download(
                            this,
                            req.base64,
                            req.mimeType,
                            req.contentDescription,
                        )
                ) {
                    is DownloadManager2.BlobDownloadResult.Success -> {
                        pendingRequest = null
                        downloadState.value =
                            DownloadStatus.DownloadSuccess(result.requiresAlert)
                    }
                    is DownloadManager2.BlobDownloadResult.Failure -> {
                        resetState()
                        reportError(result.error)
                    }
                }
            }
            else -> {}
        }
    }
}
