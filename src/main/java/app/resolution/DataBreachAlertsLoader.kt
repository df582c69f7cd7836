package app.resolution

/**
 * The personal credit report resolver under the name the report module builds it by.
 */
typealias DataBreachAlertsLoader = PersonalCreditReportFetcher
