package app.creditreport

/**
 * What one fetch of the credit profile gave: the report ([ReportAvailable]), a verification step
 * the user must take (KBA questions, OTP), or a state of the credit file with no report.
 */
sealed class KbaState
