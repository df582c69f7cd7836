package app.json.adapters

import com.dalmefen.phoenix.document.InsuranceDocumentRequest
import documents.DocumentsResult

/**
 * The documents (policies) endpoints of the backend. Each call enqueues one request and hands its
 * outcome to the callback exactly once.
 */
interface DocumentWebService {

    fun createInsuranceDocument(request: InsuranceDocumentRequest, callback: (AdapterHolderB) -> Unit)

    fun deleteDocument(documentId: String, callback: (AdapterHolderF) -> Unit)

    fun deleteGroup(groupId: String, callback: (AdapterHolderJ) -> Unit)

    fun getDocuments(callback: (DocumentsResult) -> Unit)

    fun getGroup(groupId: String, callback: (AdapterHolderR) -> Unit)
}
