package com.dalmefen.phoenix.domain

/**
 * A negative result has been returned in response
 * to a previous attempt to enter an OTP.
 */
object NegativeOtpOutcome : CreditReportOutcome()
