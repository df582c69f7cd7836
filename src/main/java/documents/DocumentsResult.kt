package documents

import com.dalmefen.phoenix.domain.document.DocumentGroup

/** The outcome of loading the user's document groups (DocumentWebService.getDocuments). */
sealed class DocumentsResult

/** The user's document groups. */
data class DocumentsLoaded(val groups: List<DocumentGroup>) : DocumentsResult()

/** No answer from the backend. */
class DocumentsNetworkError private constructor() : DocumentsResult() {
    companion object {
        @JvmField val instance = DocumentsNetworkError()
    }
}

/** The backend failed or answered without a body. */
class DocumentsLoadFailed private constructor() : DocumentsResult() {
    companion object {
        @JvmField val instance = DocumentsLoadFailed()
    }
}
