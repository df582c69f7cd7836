package creditreport.elranix

/**
 * The credit report help contexts use case under the name the report module builds it by.
 */
typealias CreditScoreDetailsLoader = CreditReportHelpContextsUseCase
