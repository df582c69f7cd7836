/*
 * A contract for saving a data URL's payload as a download. The result is either a success, which
 * says whether the caller should show an alert, or a failure carrying the exception.
 */
package com.dalmefen.phoenix.webbrowser.download

import android.content.Context

interface DownloadManager2 {

    suspend fun download(
        context: Context,
        dataUrl: String,
        mimeType: String? = null,
        contentDisposition: String? = null
    ): BlobDownloadResult

    sealed class BlobDownloadResult {

        data class Success(val requiresAlert: Boolean = true) : BlobDownloadResult()

        data class Failure(val error: Exception) : BlobDownloadResult()
    }
}
