package com.dalmefen.phoenix.domain

/**
 * A positive credit report has been returned.
 */
object PositiveOutcome : CreditReportOutcome()
