/*
 * Singleton insolvency order type identified by the code "IV".
 */
package com.dalmefen.phoenix.domain

object IndividualVoluntaryArrangement :
    InsolvencyOrderType("IV")
