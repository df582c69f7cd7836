package com.dalmefen.phoenix.domain

/**
 * The user has questions to answer in order to get their credit report.
 */
object KbaQuestionsOutcome : CreditReportOutcome()
