package kba

// Names the KBA repositories use for the fetch states (KbaUiState) and the verify states
// (KbaUiStateBase).

/** Fetching the questions failed for want of a connection. */
typealias KbaUiOfflineState = ScanEmptyA
typealias KbaUiIdleState = ScanEmptyA

/** Fetching the questions failed for any other reason. */
typealias KbaUiErrorState = ScanEmptyB
typealias KbaUiActiveState = ScanEmptyB

/** Result of verifying the answers. */
typealias KbaVerificationUiState = KbaUiStateBase

/** The answers were accepted. */
typealias KbaVerificationPositive = ScanStateC
typealias KbaUiEmptyState = ScanStateC

/** The answers were rejected (negative, KBA negative or locked). */
typealias KbaVerificationNegative = ScanStateD
typealias KbaUiReadyState = ScanStateD

/** Verifying failed for want of a connection. */
typealias KbaVerificationOffline = ScanStateF
typealias KbaUiLoadingState = ScanStateF

/** Verifying failed for any other reason. */
typealias KbaVerificationError = ScanStateH
