package com.dalmefen.phoenix.domain

/**
 * The user's report is locked.
 */
object LockedOutcome : CreditReportOutcome()
