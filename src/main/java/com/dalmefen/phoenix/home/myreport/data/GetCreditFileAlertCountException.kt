/*
 * Exception with no message that does not extend the open repository exception.
 */
package com.dalmefen.phoenix.home.myreport.data

class GetCreditFileAlertCountException : Exception()
