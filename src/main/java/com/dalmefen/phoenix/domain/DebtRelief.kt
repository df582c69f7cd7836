/*
 * Declares the single shared InsolvencyOrderType instance with code "DR".
 */
package com.dalmefen.phoenix.domain

object DebtRelief : InsolvencyOrderType(code = "DR")
