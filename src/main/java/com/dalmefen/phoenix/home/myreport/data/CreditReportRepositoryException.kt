/*
 * Open exception with no message, so other repository exceptions can extend it.
 */
package com.dalmefen.phoenix.home.myreport.data

open class CreditReportRepositoryException : Exception()
