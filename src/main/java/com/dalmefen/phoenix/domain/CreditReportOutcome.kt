package com.dalmefen.phoenix.domain

/**
 * Sealed, so a when over outcomes can be exhaustive without an else.
 */
sealed class CreditReportOutcome
