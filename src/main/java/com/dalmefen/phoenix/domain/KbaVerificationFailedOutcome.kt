package com.dalmefen.phoenix.domain

/**
 * The user was unable to verify their identity through the KBA.
 */
object KbaVerificationFailedOutcome : CreditReportOutcome()
