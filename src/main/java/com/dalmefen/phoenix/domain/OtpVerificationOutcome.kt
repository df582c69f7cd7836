package com.dalmefen.phoenix.domain

/**
 * The user has been sent a one time password in order to verify the report.
 */
object OtpVerificationOutcome : CreditReportOutcome()
