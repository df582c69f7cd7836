/*
 * Implements DocumentWebService by handing each call to DocumentService through Retrofit's
 * asynchronous enqueue, then turning the outcome into a result object for the caller's callback.
 * Every method has the same shape. A throwable from onFailure goes to the injected ErrorHandler,
 * whose true or false answer picks between two results, and a completed response is split on
 * isSuccessful. No state is kept between calls, and the callback is the only channel for the
 * outcome.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.DocumentGroup
import documents.DocumentsLoadFailed
import documents.DocumentsLoaded
import documents.DocumentsNetworkError
import documents.DocumentsResult
import app.json.adapters.AdapterHolderB
import app.json.adapters.AdapterHolderF
import app.json.adapters.AdapterHolderJ
import app.json.adapters.AdapterHolderR
import documentweb.AnalyticsService
import documentweb.BlobFileDownloader
import documentweb.DocumentCreated
import app.json.adapters.DocumentWebService
import documentweb.FingerprintRepository
import documentweb.FinancialConnectionsSingletons
import documentweb.GroupDeleteFailed
import documentweb.GroupDeleted
import documentweb.GroupLoaded
import documentweb.GroupNotFound
import documentweb.IncludedPanelBinding
import documentweb.IncludedSectionBinding
import documentweb.KbaVerificationAppService
import documentweb.SplashUiState
import networking.DefaultErrorHandler
import app.resources2.ErrorHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * networkFailureIdentifier defaults to DefaultErrorHandler.instance, so callers need to pass only
 * DocumentService unless they want throwables classified differently.
 */
class NetworkDocumentWebService(
  private val documentService: DocumentService,
  private val networkFailureIdentifier: ErrorHandler = DefaultErrorHandler.instance
)  : DocumentWebService {
  override fun createInsuranceDocument(request: InsuranceDocumentRequest, callback:
      (AdapterHolderB) -> Unit) {
    documentService.createInsuranceDocument(request).enqueue(object : Callback<Unit> {
      // Retrofit calls exactly one of onFailure or onResponse for each enqueued call, so the
      // callback receives one result per request.
      override fun onFailure(call: Call<Unit>, t: Throwable) {
        if (networkFailureIdentifier.handle(t)) callback.invoke(BlobFileDownloader.instance) else
            callback.invoke(FingerprintRepository.instance) }

      override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // A non-successful status yields FingerprintRepository.instance, the same result as a
        // throwable the handler answers false for, so the caller cannot tell those two cases
        // apart.
        if (response.isSuccessful) callback.invoke(DocumentCreated.instance) else
            callback.invoke(FingerprintRepository.instance) }
    }) }

  override fun deleteDocument(documentId: String, callback: (AdapterHolderF) -> Unit) {
    documentService.deleteDocument(documentId).enqueue(object : Callback<Unit> {
      override fun onFailure(call: Call<Unit>, t: Throwable) {
        if (networkFailureIdentifier.handle(t)) callback.invoke(KbaVerificationAppService.instance) else
            callback.invoke(IncludedSectionBinding.instance) }

      override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // Only the success flag is checked; the Unit body is ignored.
        if (response.isSuccessful) callback.invoke(IncludedPanelBinding.instance) else
            callback.invoke(IncludedSectionBinding.instance) }
    }) }

  override fun deleteGroup(groupId: String, callback: (AdapterHolderJ) -> Unit) {
    documentService.deleteGroup(groupId).enqueue(object : Callback<Unit> {
      override fun onFailure(call: Call<Unit>, t: Throwable) {
        if (networkFailureIdentifier.handle(t)) callback.invoke(FinancialConnectionsSingletons.instance) else
            callback.invoke(GroupDeleteFailed.instance) }

      override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (response.isSuccessful) callback.invoke(GroupDeleted.instance) else
            callback.invoke(GroupDeleteFailed.instance) }
    }) }

  override fun getDocuments(callback: (DocumentsResult) -> Unit) {
    documentService.getDocuments().enqueue(object : Callback<DocumentsResponse> {
      override fun onFailure(call: Call<DocumentsResponse>, t: Throwable) {
        if (networkFailureIdentifier.handle(t)) callback.invoke(DocumentsNetworkError.instance) else
            callback.invoke(DocumentsLoadFailed.instance) }

      override fun onResponse(call: Call<DocumentsResponse>, response: Response<DocumentsResponse>) {
        // The body is read as nullable, so a response with no body falls through to
        // DocumentsLoadFailed instead of throwing. On success, the callback gets only the groups
        // list.
        val documentsResponse = response.body() as DocumentsResponse?
        if (documentsResponse != null && response.isSuccessful) callback.invoke(DocumentsLoaded(documentsResponse.groups))
        else callback.invoke(DocumentsLoadFailed.instance)
      }
    }) }

  override fun getGroup(groupId: String, callback: (AdapterHolderR) -> Unit) {
    documentService.getGroup(groupId).enqueue(object : Callback<DocumentGroup> {
      override fun onFailure(call: Call<DocumentGroup>, t: Throwable) {
        if (networkFailureIdentifier.handle(t)) callback.invoke(SplashUiState.instance) else
            callback.invoke(AnalyticsService.instance) }

      override fun onResponse(call: Call<DocumentGroup>, response: Response<DocumentGroup>) {
        // Order matters: a successful response with a body is checked first, then 404 maps to
        // GroupNotFound. Any other case, such as a 200 with no body or a 500, gives
        // AnalyticsService.instance.
        if (response.isSuccessful && response.body() != null)
          callback.invoke(GroupLoaded(response.body() as DocumentGroup)) else if (response.code() == 404)
          callback.invoke(GroupNotFound.instance) else callback.invoke(AnalyticsService.instance) }
    }) }
}
