package com.dalmefen.phoenix.domain

/**
 * A thin-file credit report has been returned.
 */
object ThinFileOutcome : CreditReportOutcome()
