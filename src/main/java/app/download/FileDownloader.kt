package app.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil

/**
 * Downloads a file the web view links to (for example a PDF) into the phone's Downloads folder.
 */
interface FileDownloader {
    suspend fun download(activity: Activity, url: String): DownloadResult

    sealed class DownloadResult {
        /** The download was handed over; requiresAlert: tell the user where it goes. */
        data class Success(val requiresAlert: Boolean = true) : DownloadResult()

        data class Failure(val error: Exception) : DownloadResult()
    }
}

/**
 * Hands the URL, with the web view's cookies for it, to the system download manager, which
 * downloads it into the public Downloads folder and shows its progress as a notification.
 */
class SystemFileDownloader : FileDownloader {
    override suspend fun download(activity: Activity, url: String): FileDownloader.DownloadResult =
        try {
            val fileName = URLUtil.guessFileName(url, null, "application/pdf")
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            CookieManager.getInstance().getCookie(url)?.let { request.addRequestHeader("Cookie", it) }
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            FileDownloader.DownloadResult.Success(requiresAlert = true)
        } catch (e: Exception) {
            FileDownloader.DownloadResult.Failure(e)
        }
}
