/*
 * Something to open: a base64 blob with an optional MIME type and description, or a URL.
 */
package app.webview

sealed class OpenTarget {

    data class BlobFile(val base64: String, val mimeType: String?, val contentDescription: String?) : OpenTarget()
    data class Url(val url: String) : OpenTarget()
}
