package com.dalmefen.phoenix.domain

/**
 * A negative outcome has been returned.
 */
object NegativeOutcome : CreditReportOutcome()
