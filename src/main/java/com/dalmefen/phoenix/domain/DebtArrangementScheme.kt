/*
 * Declares the single shared InsolvencyOrderType instance with code "DA".
 */
package com.dalmefen.phoenix.domain

object DebtArrangementScheme : InsolvencyOrderType(code = "DA")
