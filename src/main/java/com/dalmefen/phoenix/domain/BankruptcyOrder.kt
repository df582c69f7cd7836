/*
 * Singleton order type with code "BO", the value insolvencyOrderType maps to it.
 */
package com.dalmefen.phoenix.domain

object BankruptcyOrder : InsolvencyOrderType(code = "BO")
