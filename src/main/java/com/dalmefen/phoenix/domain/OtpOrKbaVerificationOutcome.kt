/*
 * Singleton credit report outcome that, like its sibling outcomes, carries no data.
 */
package com.dalmefen.phoenix.domain

object OtpOrKbaVerificationOutcome : CreditReportOutcome()
