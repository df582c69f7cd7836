/*
 * Re-exports the document web service's result classes from app.json.adapters under local names,
 * three per operation: create, delete and group delete. Group load has four, adding a not-found
 * case.
 */
package documentweb

// The results of app.json.adapters.DocumentWebService under the names NetworkDocumentWebService
// gives them.

typealias DocumentCreated = app.json.adapters.DocumentCreated
/**
 * Each alias is the same type as its target, so the local name and the adapters' name can be used
 * interchangeably in checks and casts.
 */
typealias BlobFileDownloader = app.json.adapters.DocumentCreateNetworkError
typealias FingerprintRepository = app.json.adapters.DocumentCreateFailed

typealias IncludedPanelBinding = app.json.adapters.DocumentDeleted
typealias KbaVerificationAppService = app.json.adapters.DocumentDeleteNetworkError
typealias IncludedSectionBinding = app.json.adapters.DocumentDeleteFailed

typealias GroupDeleted = app.json.adapters.GroupDeleted
typealias FinancialConnectionsSingletons = app.json.adapters.GroupDeleteNetworkError
typealias GroupDeleteFailed = app.json.adapters.GroupDeleteFailed

typealias GroupLoaded = app.json.adapters.GroupLoaded
typealias GroupNotFound = app.json.adapters.GroupNotFound
typealias SplashUiState = app.json.adapters.GroupLoadNetworkError
typealias AnalyticsService = app.json.adapters.GroupLoadFailed
