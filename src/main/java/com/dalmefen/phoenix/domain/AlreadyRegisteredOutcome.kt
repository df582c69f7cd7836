/*
 * Stateless singleton subtype of CreditReportOutcome that carries no data.
 */
package com.dalmefen.phoenix.domain

object AlreadyRegisteredOutcome : CreditReportOutcome()
