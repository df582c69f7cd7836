/*
 * Repository exception subtype that holds a CreditFileStatus privately, with no accessor for it.
 */
package com.dalmefen.phoenix.home.myreport.data

import app.creditreport.CreditFileStatus

class CreditReportRepositoryNoCreditFileException(
    private val creditFileStatus: CreditFileStatus
) : CreditReportRepositoryException()
