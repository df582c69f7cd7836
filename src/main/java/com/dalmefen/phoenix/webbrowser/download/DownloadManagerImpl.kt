/*
 * Decodes the base64 payload of a data URL and writes it to the public Downloads folder on the
 * injected dispatcher. The file name comes from the Content-Disposition header, or is generated
 * from the current time and the MIME type. Names ending in .bin are rejected. Before Android 11
 * the bytes go straight to a File; from Android 11 on they go through a MediaStore Downloads
 * entry. Exceptions inside the block are returned as Failure, not thrown.
 */
package com.dalmefen.phoenix.webbrowser.download

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder

class DownloadManagerImpl(
    private val dispatcher: CoroutineDispatcher,
) : DownloadManager2 {

    private val extensionsByMimeType = mapOf(
        "application/pdf" to ".pdf",
        "text/csv" to ".csv",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to ".xlsx"
    )

    /**
     * Surrounding quotes are stripped before lookup, so "\"text/csv\"" gives .csv. A null or
     * unknown type gives .bin, which download treats as a rejection.
     */
    private fun extensionForMimeType(mimeType: String?): String {
      return ( mimeType?.trim('"')?.let {extensionsByMimeType[it]}) ?: ".bin"
    }

    private fun parseFileName(contentDisposition: String?, mimeType: String?): String {
        if (contentDisposition == null) {
            // With no header, the name is generated, e.g. download_<millis>.pdf for
            // application/pdf.
            return "download_${System.currentTimeMillis()}${extensionForMimeType(mimeType)}"
        }

        // Matches the filename*=charset'lang'value form: group 1 is the charset and group 2 is the
        // percent-encoded name.
        val filenameStarRegex = Regex("""filename\*=([^';]+)?'[^']*'([^;\"]+)""", RegexOption.IGNORE_CASE)
        // Group 1 holds a quoted name and group 2 an unquoted one that runs up to the next
        // semicolon.
        val filenameRegex = Regex("""filename="((?:[^"\\]|\\.)*)"|filename=([^;]+)""", RegexOption.IGNORE_CASE)

        var fileName: String? = null

        // The encoded filename* form wins whenever present, even if decoding fails
        filenameStarRegex.find(contentDisposition)?.let { match ->
            val charset = match.groupValues.getOrNull(1) ?: "UTF-8"
            val encodedName = match.groupValues[2]
            return try {
                // For example, filename*=UTF-8''report%20v2.pdf decodes to "report v2.pdf". A
                // blank result or a decoding error falls back to a generated name.
                URLDecoder.decode(encodedName, charset).ifBlank {
                    "download_${System.currentTimeMillis()}${extensionForMimeType(mimeType)}"
                }
            } catch (e: Exception) {
                "download_${System.currentTimeMillis()}${extensionForMimeType(mimeType)}"
            }
        }

        // An unmatched group shows up as an empty string, so the quoted name is used only when it
        // is non-blank; otherwise the trimmed unquoted name is used. Escapes inside quotes are
        // kept as written.
        filenameRegex.find(contentDisposition)?.let { match ->
            fileName = match.groupValues.getOrNull(1)?.takeIf { it.isNotBlank() }
                ?: match.groupValues.getOrNull(2)?.trim()
        }

        return if (!fileName.isNullOrBlank()) {
            fileName
        } else {
            "download_${System.currentTimeMillis()}${extensionForMimeType(mimeType)}"
        }
    }

    override suspend fun download(
        context: Context,
        dataUrl: String,
        mimeType: String?,
        contentDisposition: String?
    ): DownloadManager2.BlobDownloadResult = withContext(dispatcher) {
        try {
            val fileName = parseFileName(contentDisposition, mimeType)

            // A .bin suffix, whether generated or taken from the header, is rejected before any
            // decoding.
            if(fileName.endsWith(".bin")){
                return@withContext DownloadManager2.BlobDownloadResult.Failure(BlobFileDownloaderExceptions.InvalidMimeTypeException())
            }

            val bytes = try {
                // Only the text after the first comma is decoded, e.g. the payload of
                // data:text/csv;base64,<payload>. Malformed base64 throws
                // IllegalArgumentException.
                Base64.decode(dataUrl.substringAfter(","), Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return@withContext DownloadManager2.BlobDownloadResult.Failure(BlobFileDownloaderExceptions.InvalidInputStringException(e))
            }

            // The direct-file path requests no alert, while the MediaStore path below requests
            // one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(
                    downloadsDir,
                    fileName
                )
                val basePath = downloadsDir.canonicalPath
                // Canonical paths resolve ".." segments, so a name like ../x.pdf falls outside
                // Downloads and is refused here; the outer catch turns this into a Failure.
                if (!file.canonicalPath.startsWith(basePath + File.separator)) {
                    throw IllegalArgumentException("File name resolves outside the downloads directory")
                }
                // An existing file with the same name is overwritten.
                FileOutputStream(file).use { fileOutputStream ->
                    fileOutputStream.write(bytes)
                }
                 DownloadManager2.BlobDownloadResult.Success(requiresAlert = false)
            } else {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    // A null MIME type falls back to the generic binary type.
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType ?: "application/octet-stream")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = context.contentResolver
                val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return@withContext DownloadManager2.BlobDownloadResult.Failure(BlobFileDownloaderExceptions.MediaStoreCreationFailedException())
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    outputStream.write(bytes)
                }
                DownloadManager2.BlobDownloadResult.Success(requiresAlert = true)
            }
        } catch (e: Exception) {
            DownloadManager2.BlobDownloadResult.Failure(e)
        }
    }

    companion object
}
